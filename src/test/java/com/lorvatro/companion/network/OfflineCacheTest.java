/*
 * Fetches a collection while the stub server is up, then stops the server and reports no active
 * network. It fetches the same collection again and expects the second answer to come from the
 * HTTP cache. Both fetches go through one Services instance, so they share its client, its cache
 * and its offline cache-control interceptor.
 */
package com.lorvatro.companion.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.lorvatro.companion.Collection;
import com.lorvatro.companion.testing.Services;
import com.lorvatro.stubserver.StubServer;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class OfflineCacheTest {

  @Test
  public void offlineCacheServesStoredResponse() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Services services = new Services(context);
    StubServer server = new StubServer(Paths.get(StubServer.DEFAULT_SEED));
    server.start(StubServer.DEFAULT_PORT);
    Collection online = services.collections.getCollectionContent("highlights").toBlocking().first().getCollection();
    // With the server stopped, the second fetch cannot be answered from the network, so matching
    // data must come from the cache.
    server.stop();

    // A null active network makes the shadowed ConnectivityManager report no connection, the state
    // that NetworkUtils feeds into the offline cache-control interceptor.
    shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    Collection offline = services.collections.getCollectionContent("highlights").toBlocking().first().getCollection();
    // Slugs are compared because the two collections are separately decoded objects.
    assertEquals(online.getCollectionSlug(), offline.getCollectionSlug());
    assertEquals(online.getPlaylists().get(0).getSlug(), offline.getPlaylists().get(0).getSlug());
  }
}
