/*
 * Picks image URLs for a video: its owner's image as the logo, and for the preview an image sized
 * against the display width of the context given at construction.
 */
package com.lorvatro.companion.util;

import android.content.Context;

import com.lorvatro.companion.Video;

public class JWImageUtils {

  private final Context context;

  public JWImageUtils(Context context) {
    this.context = context;
  }

  public String getLogoImage(Video video) {
    return video.getOwnerImage();
  }

  /** The smallest of the video's images that fills the screen width, else its widest one. */
  public String getPreviewImage(Video video) {
    if (CollectionUtils.isEmpty(video.getImages())) {
      return video.getImage();
    }
    // Example with a screen width of 1080 and images of 640, 1280 and 1920: 640 is taken first,
    // 1280 replaces it as wider, and 1920 is passed over because 1280 already fills the screen and
    // is smaller. Images are chosen the same way in any order.
    int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    Video.Image best = null;
    for (Video.Image image : video.getImages()) {
      if (best == null
          || (best.getWidth() < screenWidth ? image.getWidth() > best.getWidth()
              : image.getWidth() >= screenWidth && image.getWidth() < best.getWidth())) {
        best = image;
      }
    }
    return best.getSrc();
  }
}
