/*
 * Runs EntitlementCheckTask against a local HTTP server whose reply depends on the request path.
 * It checks that allowed, refused and failing responses each deliver exactly one boolean to the
 * task's callback. The server is started and the URL property is set before each test, and both
 * are torn down after it.
 */
package com.longtailvideo.jwplayer.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EntitlementCheckTaskTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The body is canPlayAds true only for /yes.json; every other path, including
            // /broken.json, gets false.
            byte[] body = ("{\"canPlayAds\":" + path.equals("/yes.json") + "}").getBytes(StandardCharsets.UTF_8);
            // /broken.json answers 500 with a body of false, so a true result for it shows that a
            // server error is treated as allowed rather than by reading the body.
            exchange.sendResponseHeaders(path.equals("/broken.json") ? 500 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The tests rely on the token taking the place of #TOKEN#, so check("yes") requests
        // /yes.json.
        System.setProperty("jwplayer.entitlement.url",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/#TOKEN#.json");
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Clearing the property keeps a URL that points at the stopped server out of later tests.
        System.clearProperty("jwplayer.entitlement.url");
    }

    private boolean check(String token) throws Exception {
        List<Boolean> results = new ArrayList<>();
        EntitlementCheckTask task = new EntitlementCheckTask(results::add, token);
        // get waits up to 5 seconds for the background work; idling the main looper then runs
        // anything posted there, such as the callback, before the list is read.
        task.execute().get(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        // Each check must produce exactly one result, neither none nor a repeat.
        assertEquals(1, results.size());
        return results.get(0);
    }

    @Test
    public void allowedRefusedAndFailOpen() throws Exception {
        assertEquals(true, check("yes"));
        assertEquals(false, check("no"));
        // Fail open: the 500 reply yields true.
        assertEquals(true, check("broken"));
    }
}
