/*
 * Checks that ContentProgressAdapter gives the ad SDK a content position only once the content
 * player has a time and while no ad is playing. The test drives a real ContentPlayer and
 * ImaAdPlayer through setting an item, setting a time, playing an ad and stopping it, and reads
 * the adapter after each step.
 */
package com.longtailvideo.jwplayer.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.longtailvideo.jwplayer.web.content.ContentPlayer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentProgressAdapterTest {

    @Test
    public void contentProgressOnlyOutsideAdsOnceTheContentHasAPosition() throws Exception {
        ContentPlayer content = new ContentPlayer(null, null);
        ContentProgressAdapter adapter = new ContentProgressAdapter(content);
        // With no item and no time, the adapter returns the not-ready constant itself; assertSame
        // checks identity, not just an equal value.
        assertSame(VideoProgressUpdate.VIDEO_TIME_NOT_READY, adapter.getContentProgress());
        content.setItem(new JSONObject().put("file", "http://127.0.0.1/clip.mp4"));
        // Having an item is not enough: without a time the answer is still not ready.
        assertSame(VideoProgressUpdate.VIDEO_TIME_NOT_READY, adapter.getContentProgress());

        // 2.5 seconds into a 60-second clip; both values come back as floats in the progress
        // update.
        content.setTime(2.5, 60);
        VideoProgressUpdate progress = adapter.getContentProgress();
        assertEquals(2.5f, progress.getCurrentTime(), 0);
        assertEquals(60f, progress.getDuration(), 0);

        ImaAdPlayer ad = new ImaAdPlayer(content, null, false);
        // The ad player is linked by setting the field directly, so the adapter can see whether an
        // ad is playing.
        adapter.adPlayer = ad;
        ad.playAd();
        // While the ad plays, content progress reads as not ready even though the content still
        // holds its 2.5 s position.
        assertSame(VideoProgressUpdate.VIDEO_TIME_NOT_READY, adapter.getContentProgress());
        ad.stopAd();
        // After stopAd the stored 2.5 s is reported again, so the position was kept through the ad
        // and not reset.
        assertEquals(2.5f, adapter.getContentProgress().getCurrentTime(), 0);
    }
}
