package com.longtailvideo.jwplayer.ads;

import android.util.Log;

import com.longtailvideo.jwplayer.media.ads.AdBreak;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Pairs an AdBreak with its offset in milliseconds: -1 is pre-roll, -2 is post-roll and -3 means
 * not yet calculated.
 */
final class AdBreakOffset implements Comparable {

    private static final Pattern TIMECODE_PATTERN = Pattern.compile("([0-9]+):([0-9]+):([0-9]+).?([0-9]{0,3})");

    AdBreak adBreak;
    /**
     * -3 means not calculated yet; compareTo throws while either side still holds it.
     */
    long offset = -3;

    public AdBreakOffset(AdBreak adBreak) {
        this.adBreak = adBreak;
    }

    /**
     * Calculates the offset of an ImaAdBreak, and returns the calculated offset.
     * In the event an error occurs, the offset keeps its previous value (-3 by default).
     * If this method is not called, the offset will remain -3, and therefore at compareTo
     * will still throw an exception.
     * @param duration The duration of the video.
     * @return the calculated offset (or -3 in the case the offset was not able to be calculated)
     */
    public final long calculateOffset(long duration) {
        final String s = adBreak.getOffset();
        if (s.equalsIgnoreCase("pre")) {
            offset = -1L;
        } else if (s.equalsIgnoreCase("post")) {
            offset = -2L;
        } else if (s.contains("%")) {
            String t = s.substring(0, s.indexOf("%"));
            try {
                long value = Long.parseLong(t);
                // Percent of the duration, in the same unit: "25%" with duration 120000 gives
                // 30000. "12.5%" fails to parse and leaves the offset unchanged.
                offset = duration * value / 100L;
            } catch (NumberFormatException e) {
                Log.e("AcmeMediaSDK", "Invalid AdBreak offset: " + s);
            }
        } else if (s.contains(":")) {
            Matcher matcher = TIMECODE_PATTERN.matcher(s);
            if (matcher.find()) {
                String hours = matcher.group(1);
                String minutes = matcher.group(2);
                String seconds = matcher.group(3);
                String milliseconds = matcher.group(4);
                try {
                    // The milliseconds part is optional
                    offset = 1000 * 60 * 60 * Long.parseLong(hours) +
                            1000 * 60 * Long.parseLong(minutes) +
                            1000 * Long.parseLong(seconds) +
                            (milliseconds.isEmpty() ? 0 : Long.parseLong((milliseconds + "00").substring(0, 3)));
                } catch (NumberFormatException e) {
                    Log.e("AcmeMediaSDK", "Invalid AdBreak offset timecode: " + s);
                }
            } else {
                Log.e("AcmeMediaSDK", "Invalid AdBreak offset timecode: " + s);
            }
        } else if (s.contains(".")) {
            int i = s.indexOf(".");
            String value = s.substring(0, i);
            String fraction = s.substring(i + 1, s.length());
            try {
                // Seconds with a fraction: "12.5" gives 12000 + 500 = 12500, "12.1234" keeps only
                // "123", and "12." adds 0.
                offset = Long.parseLong(value) * 1000 +
                        Long.parseLong((fraction + "000").substring(0, 3));
            } catch (NumberFormatException e) {
                Log.e("AcmeMediaSDK", "Invalid AdBreak fractional offset: " + s);
            }
        } else {
            try {
                // Whole seconds, so "30" gives 30000.
                offset = Long.parseLong(s) * 1000;
            } catch (NumberFormatException e) {
                Log.e("AcmeMediaSDK", "Invalid AdBreak offset: " + s);
            }
        }
        return offset;
    }

    @Override
    public final int compareTo(Object o) {
        AdBreakOffset that = (AdBreakOffset) o;

        if (this.offset == -3 || that.offset == -3) {
            throw new UnsupportedOperationException("Cannot compare ImaAdBreaks when offset is unknown. Call ImaAdBreak.calculateOffset() first before comparing ImaAdBreaks");
        }

        if (this.offset == that.offset) return 0;
        // The explicit checks put pre-rolls first and post-rolls last. Long.compare alone would
        // sort -2 before -1 and both before every real offset.
        if (this.offset == -1) return -1;
        if (this.offset == -2) return  1;
        if (that.offset == -1) return  1;
        if (that.offset == -2) return -1;

        return Long.compare(this.offset, that.offset);
    }
}
