/*
 * Builds and sets up the launcher activity, advances the main looper by the splash delay, and
 * finishes the intro video if one is showing. It then builds whatever activity the splash asked to
 * start, using the same Intent. Ten rounds each advance the looper's clock by 500 ms and let about
 * 100 ms of real time pass, so background requests to the stub server can land and their callbacks
 * run. show dumps each screen through the recursive print and, once the window has a size, saves a
 * PNG.
 */
package com.lorvatro.companion.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.web.PlayerWebView;
import com.lorvatro.companion.R;
import com.lorvatro.companion.ui.activities.SplashActivity;
import com.lorvatro.companion.testing.StubServerRule;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README): the stub server, then the app in Robolectric as Android starts it — the Application of
 * the manifest, the launcher SplashActivity, the splash delay, MainActivity with the home feed. Prints each screen's
 * visible texts (and each player's state and source) and writes target/screen-*.png. Not a test: run it with
 * {@code ./build.sh test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
  /**
   * Starts a fresh stub server before start() runs and stops it afterwards, waiting while another
   * process holds the port.
   */
  @Rule public StubServerRule stub = new StubServerRule();

  @Test
  public void start() throws Exception {
    Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    show(splash);
    // Advances the main looper's clock by the splash delay, so callbacks the splash posted with
    // that delay run now.
    ShadowLooper.idleMainLooper(SplashActivity.SPLASH_DELAY, TimeUnit.MILLISECONDS);
    VideoView intro = splash.findViewById(R.id.video_view);
    // Only a visible intro with a video URI is finished. Calling onCompletion(null) stands for the
    // video playing to its end, which lets the splash go on to its next screen.
    if (intro.getVisibility() == View.VISIBLE && Shadows.shadowOf(intro).getVideoURIString() != null) {
      System.out.println("== intro video: " + Shadows.shadowOf(intro).getVideoURIString() + " (played to its end)");
      Shadows.shadowOf(intro).getOnCompletionListener().onCompletion(null);
    }
    // The Intent the splash passed to startActivity; a null here means it started nothing, so
    // there is no second screen to show.
    Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
    if (next == null) {
      System.out.println("== no activity started after the splash");
      return;
    }
    // The class is resolved from the Intent's component so the activity is built with that same
    // Intent and sees its extras.
    Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
    Activity main = Robolectric.buildActivity(type, next).setup().get();
    // Ten rounds give 5 s on the looper's clock and roughly 1 s of real time for network threads.
    for (int i = 0; i < 10; i++) {
      ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
      settle();
    }
    show(main);
  }

  private static void settle() throws InterruptedException {
    // The real sleep lets background threads finish and post their results; the idle then runs
    // what they posted.
    Thread.sleep(100);
    ShadowLooper.idleMainLooper();
  }

  private static void show(Activity activity) throws Exception {
    String name = activity.getClass().getSimpleName();
    System.out.println("== screen: " + name);
    print(activity.getWindow().getDecorView(), "  ");
    View root = activity.getWindow().getDecorView();
    // A window that was never laid out has zero width or height, and Bitmap.createBitmap rejects
    // such sizes, so no screenshot is taken then.
    if (root.getWidth() > 0 && root.getHeight() > 0) {
      Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
      root.draw(new android.graphics.Canvas(bitmap));
      // Named after the activity's simple class name, so each screen gets one file under target/,
      // replaced on the next run.
      File png = new File("target/screen-" + name + ".png");
      try (FileOutputStream out = new FileOutputStream(png)) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      System.out.println("== screenshot: " + png.getPath());
    }
  }

  private static void print(View view, String indent) {
    // A view that is not VISIBLE is skipped together with all its children.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println(indent + ((TextView) view).getText());
    }
    if (view instanceof JWPlayerView) {
      JWPlayerView player = (JWPlayerView) view;
      // Reads the source from the player's first child, which must be a PlayerWebView for this
      // cast.
      System.out.println(indent + "player: " + player.getState() + " " + ((PlayerWebView) player.getChildAt(0)).getFile());
    }
    // Children are visited depth-first in layout order with the same indent, so the output is a
    // flat list.
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        print(group.getChildAt(i), indent);
      }
    }
  }
}
