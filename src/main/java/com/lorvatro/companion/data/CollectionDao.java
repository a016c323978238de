/*
 * Room DAO that converts between the Collection and CollectionMenu models and their stored entity
 * rows. Reads return rows in position order. Writes first number each item by its list index, then
 * delete the whole table and insert the new rows. Because writes run inside a transaction, the
 * delete and insert commit together.
 */
package com.lorvatro.companion.data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import com.lorvatro.companion.Collection;
import com.lorvatro.companion.CollectionMenu;

import java.util.ArrayList;
import java.util.List;

/** The stored collections and drawer menus; each insert replaces what was stored before. */
@Dao
public abstract class CollectionDao {

  public Collection getCollection(String slug) {
    CollectionEntity entity = findCollection(slug);
    // Returns null when no row has this slug.
    return entity == null ? null : entity.toCollection();
  }

  public List<Collection> getCollections() {
    List<Collection> collections = new ArrayList<>();
    for (CollectionEntity entity : findCollections()) {
      collections.add(entity.toCollection());
    }
    return collections;
  }

  public List<CollectionMenu> getCollectionMenus() {
    List<CollectionMenu> menus = new ArrayList<>();
    for (CollectionMenuEntity entity : findCollectionMenus()) {
      menus.add(entity.toCollectionMenu());
    }
    return menus;
  }

  /**
   * If the insert throws, Room rolls back the transaction, so the delete is undone and the old
   * rows remain.
   */
  @Transaction
  public void insertCollections(List<Collection> collections) {
    List<CollectionEntity> entities = new ArrayList<>();
    for (Collection collection : collections) {
      // entities.size() before the add is the item's zero-based index, so the third collection
      // gets position 2, the order findCollections sorts by.
      entities.add(CollectionEntity.from(collection, entities.size()));
    }
    // The entities are built before the delete, so a conversion failure throws before the table is
    // touched.
    deleteCollections();
    insertCollectionEntities(entities);
  }

  @Transaction
  public void insertCollectionMenus(List<CollectionMenu> menus) {
    List<CollectionMenuEntity> entities = new ArrayList<>();
    for (CollectionMenu menu : menus) {
      // Menus get positions from their list index the same way collections do.
      entities.add(CollectionMenuEntity.from(menu, entities.size()));
    }
    deleteCollectionMenus();
    insertCollectionMenuEntities(entities);
  }

  /**
   * If several rows shared a slug, Room returns the first row the query yields.
   */
  @Query("SELECT * FROM collections WHERE collection_slug = :slug")
  abstract CollectionEntity findCollection(String slug);

  @Query("SELECT * FROM collections ORDER BY position")
  abstract List<CollectionEntity> findCollections();

  @Query("SELECT * FROM collection_menus ORDER BY position")
  abstract List<CollectionMenuEntity> findCollectionMenus();

  @Query("DELETE FROM collections")
  abstract void deleteCollections();

  @Query("DELETE FROM collection_menus")
  abstract void deleteCollectionMenus();

  /**
   * Uses Room's default conflict strategy, which aborts on a key clash; clearing the table first
   * rules out clashes with old rows.
   */
  @Insert
  abstract void insertCollectionEntities(List<CollectionEntity> entities);

  @Insert
  abstract void insertCollectionMenuEntities(List<CollectionMenuEntity> entities);
}
