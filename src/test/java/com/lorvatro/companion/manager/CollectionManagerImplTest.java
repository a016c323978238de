/*
 * Robolectric tests of CollectionManagerImpl against a stub server started once for the class with
 * the default seed and port. The first test builds the app's Room database through its Dagger
 * factory and gives the manager a private preferences file. It checks that a refresh replaces
 * stored collections, that menus, the list and single collections read back by slug, and that
 * expiry turns on at fifteen minutes. The second uses an in-memory database that refuses queries
 * on the calling thread, so its reads pass only when the manager runs them on the io scheduler it
 * is given.
 */
package com.lorvatro.companion.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.Room;

import com.lorvatro.companion.Collection;
import com.lorvatro.companion.CollectionMenu;
import com.lorvatro.companion.analytics.Analytics;
import com.lorvatro.companion.data.CollectionDao;
import com.lorvatro.companion.data.CollectionDatabase;
import com.lorvatro.companion.di.modules.CollectionDBModule;
import com.lorvatro.companion.di.modules.CollectionDBModule_ProvideCollectionDatabaseFactory;
import com.lorvatro.companion.testing.Services;
import com.lorvatro.stubserver.StubServer;

import java.nio.file.Paths;

import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class CollectionManagerImplTest {
  /**
   * Static, so both tests share one server, started before the first test and stopped after the
   * last.
   */
  private static StubServer server;

  @BeforeClass
  public static void startServer() throws Exception {
    server = new StubServer(Paths.get(StubServer.DEFAULT_SEED));
    server.start(StubServer.DEFAULT_PORT);
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  @Test
  public void collectionsAreStoredReadBySlugAndRefreshedAfterFifteenMinutes() {
    Context context = RuntimeEnvironment.getApplication();
    // not the default file: the application's own foreground refresh may write the timestamp there meanwhile
    SharedPreferences preferences = context.getSharedPreferences("collection-manager-test", Context.MODE_PRIVATE);
    // The generated factory builds the database as the app's module does, with the context given
    // through a Provider lambda.
    CollectionDao dao = CollectionDBModule_ProvideCollectionDatabaseFactory
        .create(new CollectionDBModule(), () -> context).get().collectionDao();
    // Immediate schedulers make every Observable finish on the calling thread before toBlocking
    // returns.
    CollectionManagerImpl manager = new CollectionManagerImpl(new Services(context).collections,
        Schedulers.immediate(), Schedulers.immediate(), dao, preferences, new Analytics(context));
    // A stale collection with slug "old" is stored first. The private file has no refresh
    // timestamp yet, so the manager reports expired.
    dao.insertCollections(Collections.singletonList(new Collection(Collections.emptyList(), null, null, "Old", "old")));
    assertTrue(manager.hasCollectionsExpired());

    // first() blocks until the refresh has fetched and stored the collections and written the
    // timestamp.
    manager.refreshCollections().toBlocking().first();
    assertFalse(manager.hasCollectionsExpired());
    List<CollectionMenu> menus = manager.getCollectionMenus().toBlocking().first();
    assertEquals("football", menus.get(0).getSlug());
    assertTrue(menus.get(0).isDefault());
    assertEquals("highlights", menus.get(1).getSlug());
    assertEquals(2, manager.getCollections().toBlocking().first().size());
    Collection highlights = manager.getCollection("highlights").toBlocking().first();
    assertEquals("best-saves", highlights.getPlaylists().get(0).getSlug());
    assertEquals(2, highlights.getPlaylists().size());
    // The message states the reason: "old" came from before the refresh and must be gone after it.
    assertNull("a refresh replaces what was stored", manager.getCollection("old").toBlocking().first());

    // now is read once for both checks. 14 × 60,000 = 840,000 ms old is still fresh, while 900,000
    // ms old is expired.
    long now = System.currentTimeMillis();
    preferences.edit().putLong(CollectionManagerImpl.COLLECTION_REFRESH_TIMESTAMP, now - 14 * 60_000).commit();
    assertFalse(manager.hasCollectionsExpired());
    preferences.edit().putLong(CollectionManagerImpl.COLLECTION_REFRESH_TIMESTAMP, now - 15 * 60_000).commit();
    assertTrue(manager.hasCollectionsExpired());
  }

  @Test
  public void storedCollectionsAreReadOnTheIoSchedulerNotTheCallingThread() {
    Context context = RuntimeEnvironment.getApplication();
    // without allowMainThreadQueries: a read on the calling (main) thread throws
    CollectionDao dao = Room.inMemoryDatabaseBuilder(context, CollectionDatabase.class).build().collectionDao();
    CollectionManagerImpl manager = new CollectionManagerImpl(new Services(context).collections, Schedulers.immediate(),
        Schedulers.io(), dao, context.getSharedPreferences("collection-manager-test", Context.MODE_PRIVATE),
        new Analytics(context));
    // Nothing was stored, so menus and collections come back as empty lists and a lookup by slug
    // gives null.
    assertTrue(manager.getCollectionMenus().toBlocking().first().isEmpty());
    assertTrue(manager.getCollections().toBlocking().first().isEmpty());
    assertNull(manager.getCollection("highlights").toBlocking().first());
  }
}
