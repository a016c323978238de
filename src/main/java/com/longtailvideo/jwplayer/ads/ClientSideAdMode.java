/*
 * Schedules the client-side ad breaks of one content item by polling. load collects the breaks
 * that have at least one tag, requests the first pre-roll at once and starts the poll on the
 * handler. poll orders the mid-rolls once the content's duration is known and requests the next
 * due break. onAllAdsCompleted and onAdError end the current break through endBreak. These steps
 * share the pending list, current and the started flag, and only one break is current at a time.
 */
package com.longtailvideo.jwplayer.ads;

import android.os.Handler;

import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.longtailvideo.jwplayer.media.ads.AdBase;
import com.longtailvideo.jwplayer.media.ads.AdBreak;
import com.longtailvideo.jwplayer.media.ads.Advertising;
import com.longtailvideo.jwplayer.media.ads.VastAdvertising;
import com.longtailvideo.jwplayer.media.playlist.PlaylistItem2;
import com.longtailvideo.jwplayer.web.PlayerState;
import com.longtailvideo.jwplayer.web.bridge.BridgeEvents;
import com.longtailvideo.jwplayer.web.content.ContentPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Plays the breaks of an ad schedule around the content: the first playlist item's schedule, else the
 * advertising's. Each break plays its first tag. The pre-roll is requested at once and played when the content
 * starts; the content's progress is watched for the mid-rolls (ordered once its duration is known) and for its
 * end, which plays the post-roll.
 */
final class ClientSideAdMode extends AdMode {
    /**
     * Delay between polls, so a due mid-roll is noticed within about this long after its offset is
     * passed.
     */
    private static final long POLL_MS = 200;

    private final AdsController controller;
    private final ContentProgressAdapter progress;
    private final Handler handler;
    private final Runnable poll = this::poll;
    /**
     * Breaks not yet requested; request removes each one as it becomes current, so no break is
     * requested twice.
     */
    private final List<AdBreakOffset> pending = new ArrayList<>();
    /**
     * Set once the mid-rolls have been filtered and sorted against the content duration; mid-rolls
     * are not requested before that.
     */
    private boolean ordered;
    /** The break requested or playing. */
    private AdBreakOffset current;
    /**
     * Set when poll stops itself on a current break; endBreak restarts polling only then, so two
     * poll chains never run at once.
     */
    private boolean started;
    private boolean postRoll;
    private boolean complete;

    ClientSideAdMode(AdsController controller, ContentProgressAdapter progress, ContentPlayer content,
                     BridgeEvents events, Handler handler) {
        this.controller = controller;
        this.progress = progress;
        this.handler = handler;
    }

    @Override
    void load(Advertising advertising, List<PlaylistItem2> playlist) {
        // The first item's schedule wins; a missing or empty one falls back to the advertising's,
        // but only when that is VAST.
        List<AdBreak> schedule = playlist != null && !playlist.isEmpty() ? playlist.get(0).getAdSchedule() : null;
        if ((schedule == null || schedule.isEmpty()) && advertising instanceof VastAdvertising) {
            schedule = ((VastAdvertising) advertising).getSchedule();
        }
        if (schedule != null) {
            for (AdBreak adBreak : schedule) {
                // A break without tags cannot be requested, since request plays its first tag.
                if (!adBreak.getTag().isEmpty()) {
                    pending.add(new AdBreakOffset(adBreak));
                }
            }
        }
        for (AdBreakOffset adBreak : pending) {
            if (is(adBreak, "pre")) {
                request(adBreak);
                break;
            }
        }
        handler.post(poll);
    }

    private static boolean is(AdBreakOffset adBreak, String offset) {
        // Called this way round, a break with a null offset matches nothing and so counts as a
        // mid-roll.
        return offset.equalsIgnoreCase(adBreak.adBreak.getOffset());
    }

    private void request(AdBreakOffset adBreak) {
        pending.remove(adBreak);
        current = adBreak;
        postRoll = is(adBreak, "post");
        // An offset of "pre" or "post", in any case, gives that position; any other offset is a
        // mid-roll.
        AdBase position = is(adBreak, "pre") ? AdBase.PRE : postRoll ? AdBase.POST : AdBase.MID;
        controller.loadAds(adBreak.adBreak.getTag().get(0), position, adBreak.adBreak.getOffset());
    }

    private void poll() {
        VideoProgressUpdate content = progress.getContentProgress();
        boolean ready = content != VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        boolean ended = controller.contentController.getStateTracker().getState() == PlayerState.COMPLETE;
        if (ready && !ordered && content.getDuration() > 0) {
            // Seconds become milliseconds, so 90.5 s gives 90500.
            long duration = Math.round(content.getDuration() * 1000);
            // Walking backwards means removing by index skips no element.
            for (int i = pending.size() - 1; i >= 0; i--) {
                if (pending.get(i).calculateOffset(duration) == -3) {
                    pending.remove(i);
                }
            }
            // Uses the breaks' own ordering, so the loop below finds the first due mid-roll first.
            Collections.sort(pending);
            ordered = true;
        }
        if (current == null) {
            for (AdBreakOffset adBreak : pending) {
                // A pre-roll waits for ready content and a post-roll for the COMPLETE state; a
                // mid-roll at offset 30000 is due once a current time of 30.2 s gives 30200.
                if (is(adBreak, "pre") ? ready : is(adBreak, "post") ? ended
                        : ordered && ready && content.getCurrentTime() * 1000 >= adBreak.offset) {
                    request(adBreak);
                    break;
                }
            }
        }
        // With a break current and the content ready or ended, polling stops here until endBreak;
        // otherwise it goes on while breaks are pending or one is current.
        if (current != null && (ready || ended)) {
            started = true;
            controller.pauseAd();
        } else if (!pending.isEmpty() || current != null) {
            handler.postDelayed(poll, POLL_MS);
        }
    }

    /** The break is over: the next is watched for, or after the post-roll the content is complete. */
    private void endBreak() {
        // No break can follow a post-roll, so pending is dropped and the mode is complete.
        if (current != null && postRoll) {
            complete = true;
            pending.clear();
        }
        current = null;
        if (started) {
            started = false;
            handler.postDelayed(poll, POLL_MS);
        }
    }

    boolean hasAdsPlayback() {
        return controller.isAdPlaying();
    }

    @Override
    boolean shouldLoadContent() {
        return false;
    }

    @Override
    void onAllAdsCompleted() {
        endBreak();
    }

    @Override
    boolean hasMoreAds() {
        return !pending.isEmpty();
    }

    @Override
    boolean isComplete() {
        return complete;
    }

    @Override
    void onAdError() {
        endBreak();
    }

    @Override
    boolean isPostRoll() {
        return postRoll;
    }

    @Override
    void setCuePoints(List<Float> cuePoints) {
        controller.setCuePoints(cuePoints);
    }

    @Override
    void release() {
        handler.removeCallbacks(poll);
        pending.clear();
        current = null;
    }
}
