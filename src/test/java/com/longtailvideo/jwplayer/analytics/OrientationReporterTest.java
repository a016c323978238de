/*
 * Checks the JSON messages that OrientationReporter sends to its sink for orientation, caption
 * state and connection type, and that out-of-range values throw without sending anything. The sink
 * is a dynamic proxy of SafeRegionListener that records the argument of each send call.
 */
package com.longtailvideo.jwplayer.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.longtailvideo.jwplayer.web.SafeRegionListener;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrientationReporterTest {

    @Test
    public void sendsOrientationCaptionsAndConnection() {
        List<String> sent = new ArrayList<>();
        OrientationReporter reporter = new OrientationReporter();
        reporter.sink = (SafeRegionListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SafeRegionListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("send")) sent.add((String) args[0]);
                    return null;
                });

        // Each report becomes a one-key object: orientation under o, captions under cs with true
        // written as 1, and connection type under cx.
        reporter.onOrientationChanged(1);
        reporter.reportCaptionsEnabled(true);
        reporter.reportConnectionType(3);
        try {
            // Connection type 4 is rejected where 3 was accepted.
            reporter.reportConnectionType(4);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            // Orientation 2 is rejected where 1 was accepted.
            reporter.onOrientationChanged(2);
            fail();
        } catch (IllegalArgumentException expected) {
        }

        // Only three messages arrived, so the two rejected calls sent nothing.
        assertEquals(List.of("{\"o\":1}", "{\"cs\":1}", "{\"cx\":3}"), sent);
    }
}
