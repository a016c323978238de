/*
 * Draws the source bitmap through a shader into a new ARGB bitmap of the same size, painting only
 * a rounded rectangle. It then recycles the source, as Picasso's Transformation contract requires
 * when a different bitmap is returned.
 */
package com.lorvatro.companion.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/** Picasso transformation: rounds the image's corners by radius, inset by margin. */
public class RoundedCornersTransformation implements Transformation {

  private final int radius;
  private final int margin;

  public RoundedCornersTransformation(int radius, int margin) {
    this.radius = radius;
    this.margin = margin;
  }

  @Override
  public Bitmap transform(Bitmap source) {
    int width = source.getWidth();
    int height = source.getHeight();
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // The shader is anchored at the canvas origin, so the margin crops the image's edges to
    // transparency instead of shrinking the image.
    paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    // With margin m the shape spans m to width−m. For example, 100×100 with margin 4 and radius 8
    // draws a 92×92 rounded square.
    new Canvas(bitmap).drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
    if (source != bitmap) {
      source.recycle();
    }
    return bitmap;
  }

  @Override
  public String key() {
    // The key carries both parameters, so Picasso caches results for different radii or margins
    // separately.
    return "rounded(radius=" + radius + ", margin=" + margin + ")";
  }
}
