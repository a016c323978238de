package com.lorvatro.companion.di.modules;

import android.content.Context;

import androidx.room.Room;

import com.lorvatro.companion.data.CollectionDao;
import com.lorvatro.companion.data.CollectionDatabase;
import com.lorvatro.companion.di.scopes.ApplicationScope;

public final class CollectionDBModule {

  @ApplicationScope
  public CollectionDatabase provideCollectionDatabase(Context context) {
    // The application context is used so the database never holds an Activity. Changing the file
    // name opens a new, empty database.
    return Room.databaseBuilder(context.getApplicationContext(),
            CollectionDatabase.class,
            "collections_database")
            .fallbackToDestructiveMigration()
            .allowMainThreadQueries()
            .build();
  }

  /**
   * In order to get the DAO we need the database.
   * Dagger is smart enough to figure out dependencies, so we just need to have the same scope
   * annotation for both to get that working.
   * We then just return the CollectionDao from the already initialised app database
   */
  @ApplicationScope
  public CollectionDao provideCollectionDao(CollectionDatabase collectionDatabase) {
    return collectionDatabase.collectionDao();
  }
}
