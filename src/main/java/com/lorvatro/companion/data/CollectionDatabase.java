/*
 * Room database over the collections and collection_menus tables at schema version 1, storing
 * playlists through PlaylistsConverter and reached through collectionDao.
 */
package com.lorvatro.companion.data;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

@Database(entities = {CollectionEntity.class, CollectionMenuEntity.class}, version = 1, exportSchema = false)
@TypeConverters(CollectionEntity.PlaylistsConverter.class)
public abstract class CollectionDatabase extends RoomDatabase {

  public abstract CollectionDao collectionDao();
}
