/*
 * Tests two bridges. IntentLinkOpener turns a link into a browsable activity start that cannot
 * target a named component, and does not crash when no activity can open the link.
 * SafeRegionBridge passes a safe-region string to its listener through the main-looper handler.
 * The listener is a dynamic proxy of SafeRegionListener that records each onSafeRegion argument.
 */
package com.longtailvideo.jwplayer.web.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.longtailvideo.jwplayer.web.SafeRegionListener;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BridgesTest {

    @Test
    public void linkOpensOnlyAsBrowsable() {
        Application app = RuntimeEnvironment.getApplication();
        // The intent: URI names an explicit component in another package. The started intent must
        // carry CATEGORY_BROWSABLE with no component and no selector, and its data is the plain
        // http URL built from the scheme and host.
        new IntentLinkOpener(app).openLink(
                "intent://example.test/x#Intent;scheme=http;component=com.other/.Secret;end");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertNull(started.getComponent());
        assertNull(started.getSelector());
        assertEquals("http://example.test/x", started.getDataString());
    }

    @Test
    public void linkWithNoAppToOpenItIsNotACrash() {
        Application app = RuntimeEnvironment.getApplication();
        // With activity checking on, Robolectric's startActivity throws ActivityNotFoundException
        // when nothing matches. The test passes only if openLink absorbs that and starts nothing.
        shadowOf(app).checkActivities(true);
        new IntentLinkOpener(app).openLink("http://example.test/x");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void safeRegionHandedOn() {
        List<String> regions = new ArrayList<>();
        SafeRegionBridge bridge = new SafeRegionBridge(new Handler(Looper.getMainLooper()));
        bridge.listener = (SafeRegionListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SafeRegionListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onSafeRegion")) regions.add((String) args[0]);
                    return null;
                });
        bridge.onSafeRegion("{\"x\":0,\"y\":0,\"width\":320,\"height\":180}");
        shadowOf(Looper.getMainLooper()).idle();
        // The region string reaches the listener unchanged.
        assertEquals(List.of("{\"x\":0,\"y\":0,\"width\":320,\"height\":180}"), regions);
    }
}
