/*
 * Reports the content's position and duration to the IMA SDK through the playback provider. While
 * this adapter's ad player is playing, while no provider exists, or while the position is -1, it
 * reports VIDEO_TIME_NOT_READY instead. AdsController sets and clears adPlayer around each ad
 * request.
 */
package com.longtailvideo.jwplayer.ads;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.longtailvideo.jwplayer.player.PlaybackProvider;
import com.longtailvideo.jwplayer.player.ProviderManager;

public final class ContentProgressAdapter implements ContentProgressProvider {
    ImaAdPlayer adPlayer;
    private final ProviderManager player;

    public ContentProgressAdapter(ProviderManager jwPlayer) {
        player = jwPlayer;
    }

    @Override
    public final VideoProgressUpdate getContentProgress() {
        PlaybackProvider state = player.getProvider();
        if ((adPlayer != null && adPlayer.adPlaying) || state == null || state.getPosition() == -1)
            return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        return new VideoProgressUpdate(state.getPosition(), state.getDuration());
    }
}
