/*
 * Copies the user's system caption preferences into the player config's caption style, creating
 * that style if the config has none. Nothing changes below KitKat or when system captioning is
 * off. Otherwise every style field is cleared, then colors, opacities, edge and window settings
 * are filled from CaptioningManager's user style, and the font size is set from the system font
 * scale. The PlayerConfig passed in is changed in place and returned.
 */
package com.longtailvideo.jwplayer.captions;

import android.os.Build;
import android.view.accessibility.CaptioningManager;

import com.longtailvideo.jwplayer.config.CaptionStyle;
import com.longtailvideo.jwplayer.config.PlayerConfig;
import com.longtailvideo.jwplayer.utils.ColorUtils;

/**
 * Applies OS-level preferences to Captions
 */

public final class CaptionStyler {
    /**
     * Queried on every applyStyle call, so changes to the system caption settings apply the next
     * time a config is styled.
     */
    private CaptioningManager captioningManager;

    public CaptionStyler(CaptioningManager captioningManager) {
        this.captioningManager = captioningManager;
    }

    /**
     * Takes the top byte of an ARGB color and scales it to 0-100 with integer division; for
     * example, alpha 0x80 (128) gives 12800/255 = 50, and 0xFF gives 100.
     */
    private static int toAlphaPercent(int color) {
        int ca = 0xFF & (color >>> 24);
        return (ca * 100) / 255;
    }
    /**
     * Clearing every field first means a preference the user has not set ends up null rather than
     * keeping an earlier configured value.
     */
    private static void resetStyle(CaptionStyle captionStyle) {
        captionStyle.setEdgeStyle(null);
        captionStyle.setBackgroundColor(null);
        captionStyle.setBackgroundOpacity(null);
        captionStyle.setWindowColor(null);
        captionStyle.setWindowOpacity(null);
        captionStyle.setColor(null);
        captionStyle.setFontSize(null);
        captionStyle.setFontOpacity(null);
    }
    public PlayerConfig applyStyle(PlayerConfig playerConfig) {
        // Short-circuiting means captioningManager is used only from KitKat on, where the API
        // exists.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || !captioningManager.isEnabled()) {
            // Don't do anything for captioning styles if unsupported or disabled
            return playerConfig;
        }
        CaptionStyle captionStyle;

        // This branch runs only on KitKat, where the user style has no has* queries, so foreground
        // and background are always copied.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            captionStyle = playerConfig.getCaptions();
            if (captionStyle == null) {
                captionStyle = new CaptionStyle.CaptionStyleBuilder().build();
                playerConfig.setCaptions(captionStyle);
            }
            resetStyle(captionStyle);
            CaptioningManager.CaptionStyle style = captioningManager.getUserStyle();
            captionStyle.setColor(ColorUtils.toHexString(style.foregroundColor));
            // Color and opacity come from the same ARGB value; the full color goes to toHexString,
            // and its alpha byte is also reported as a percentage.
            captionStyle.setFontOpacity(toAlphaPercent(style.foregroundColor));

            captionStyle.setBackgroundColor(ColorUtils.toHexString(style.backgroundColor));
            captionStyle.setBackgroundOpacity(toAlphaPercent(style.backgroundColor));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                captionStyle.setWindowColor(ColorUtils.toHexString(style.windowColor));
                captionStyle.setWindowOpacity(toAlphaPercent(style.windowColor));
            }


            // Edge types other than the three listed keep the null edge style left by the reset.
            switch (style.edgeType) {
                case CaptioningManager.CaptionStyle.EDGE_TYPE_NONE:
                    captionStyle.setEdgeStyle("none");
                    break;
                case CaptioningManager.CaptionStyle.EDGE_TYPE_OUTLINE:
                    captionStyle.setEdgeStyle("uniform");
                    break;
                case CaptioningManager.CaptionStyle.EDGE_TYPE_DROP_SHADOW:
                    captionStyle.setEdgeStyle("dropshadow");
                    break;
            }
        } else {

            // API 21+ has a more granular caption API
            captionStyle = playerConfig.getCaptions();
            // The style is created here just as in the KitKat branch, so the config always ends up
            // with a caption style.
            if (captionStyle == null) {
                captionStyle = new CaptionStyle.CaptionStyleBuilder().build();
                playerConfig.setCaptions(captionStyle);
            }

            resetStyle(captionStyle);

            CaptioningManager.CaptionStyle style = captioningManager.getUserStyle();
            // Each group is copied only when the user has set it, so unset groups stay null after
            // the reset.
            if (style.hasForegroundColor()) {
                captionStyle.setColor(ColorUtils.toHexString(style.foregroundColor));
                captionStyle.setFontOpacity(toAlphaPercent(style.foregroundColor));
            }
            if (style.hasBackgroundColor()) {
                captionStyle.setBackgroundColor(ColorUtils.toHexString(style.backgroundColor));
                captionStyle.setBackgroundOpacity(toAlphaPercent(style.backgroundColor));
            }

            if (style.hasEdgeType()) {
                // Raised and depressed edges are also handled here. Any other edge type leaves the
                // edge style null.
                switch (style.edgeType) {
                    case CaptioningManager.CaptionStyle.EDGE_TYPE_NONE:
                        captionStyle.setEdgeStyle("none");
                        break;
                    case CaptioningManager.CaptionStyle.EDGE_TYPE_OUTLINE:
                        captionStyle.setEdgeStyle("uniform");
                        break;
                    case CaptioningManager.CaptionStyle.EDGE_TYPE_DROP_SHADOW:
                        captionStyle.setEdgeStyle("dropshadow");
                        break;
                    case CaptioningManager.CaptionStyle.EDGE_TYPE_RAISED:
                        captionStyle.setEdgeStyle("raised");
                        break;
                    case CaptioningManager.CaptionStyle.EDGE_TYPE_DEPRESSED:
                        captionStyle.setEdgeStyle("depressed");
                        break;
                }
            }
            // Window Color Added in API 21
            if (style.hasWindowColor()) {
                captionStyle.setWindowColor(ColorUtils.toHexString(style.windowColor));
                captionStyle.setWindowOpacity(toAlphaPercent(style.windowColor));
            }

        }

        // Scale a base font size of 14 by the user's font scale
        captionStyle.setFontSize((int)(14 * captioningManager.getFontScale()));


        // The font size set above is 14 times the scale, truncated to an int; for example, 1.5
        // gives 21 and 0.8 gives 11.
        return playerConfig;
    }

}
