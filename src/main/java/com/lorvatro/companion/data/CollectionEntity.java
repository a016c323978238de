/*
 * Maps a Collection to a collections row and back. A nested Gson converter turns the playlists
 * list into one JSON text column, which is what lets Room store that field at all. from and
 * toCollection are the two directions of the mapping.
 */
package com.lorvatro.companion.data;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvatro.companion.Collection;
import com.lorvatro.companion.CollectionBarItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/** Room row of a {@link Collection}; position keeps the order the API sent. */
@Entity(tableName = "collections")
public class CollectionEntity {

  @PrimaryKey
  @NonNull
  @ColumnInfo(name = "collection_slug")
  public String collectionSlug = "";

  @ColumnInfo(name = "collection_name")
  public String collectionName;

  @ColumnInfo(name = "bg_color")
  public String bgColor;

  @ColumnInfo(name = "text_color")
  public String textColor;

  public List<CollectionBarItem> playlists;

  public int position;

  static CollectionEntity from(Collection collection, int position) {
    CollectionEntity entity = new CollectionEntity();
    entity.collectionSlug = collection.getCollectionSlug();
    entity.collectionName = collection.getCollectionName();
    entity.bgColor = collection.getBgColor();
    entity.textColor = collection.getTextColor();
    entity.playlists = collection.getPlaylists();
    entity.position = position;
    return entity;
  }

  /**
   * A null playlists value becomes an empty list. The converter yields null when the stored JSON
   * is null. position is not carried back into the Collection.
   */
  Collection toCollection() {
    return new Collection(playlists == null ? new ArrayList<>() : playlists, bgColor, textColor, collectionName,
        collectionSlug);
  }

  /** Stores a collection's playlists as their JSON. */
  public static class PlaylistsConverter {

    private static final Gson GSON = new Gson();
    /**
     * The TypeToken keeps the element type CollectionBarItem, which List.class alone would lose to
     * erasure, so Gson builds real items rather than maps.
     */
    private static final Type PLAYLISTS = new TypeToken<List<CollectionBarItem>>() { }.getType();

    @TypeConverter
    public static String fromPlaylists(List<CollectionBarItem> playlists) {
      return GSON.toJson(playlists, PLAYLISTS);
    }

    @TypeConverter
    public static List<CollectionBarItem> toPlaylists(String json) {
      return GSON.fromJson(json, PLAYLISTS);
    }
  }
}
