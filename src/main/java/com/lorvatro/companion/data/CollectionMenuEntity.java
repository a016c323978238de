/*
 * Maps a CollectionMenu to a collection_menus row keyed by slug and back. from also records the
 * list position, which toCollectionMenu leaves out of the rebuilt menu.
 */
package com.lorvatro.companion.data;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.lorvatro.companion.CollectionMenu;

/** Room row of a {@link CollectionMenu}; position keeps the order the API sent. */
@Entity(tableName = "collection_menus")
public class CollectionMenuEntity {

  @PrimaryKey
  @NonNull
  public String slug = "";

  public String name;

  @ColumnInfo(name = "is_default")
  public boolean isDefault;

  public String image;

  public int position;

  static CollectionMenuEntity from(CollectionMenu menu, int position) {
    CollectionMenuEntity entity = new CollectionMenuEntity();
    entity.slug = menu.getSlug();
    entity.name = menu.getName();
    entity.isDefault = menu.isDefault();
    entity.image = menu.getImage();
    entity.position = position;
    return entity;
  }

  CollectionMenu toCollectionMenu() {
    return new CollectionMenu(name, slug, isDefault, image);
  }
}
