/*
 * Shows a splash screen with a tiled background and then leaves for MainActivity. Each resume
 * posts a task delayed by SPLASH_DELAY, and onPause removes it, so the check happens only while
 * the activity stays in the foreground. If the intro has been shown before, the task navigates at
 * once. Otherwise it hides the splash content and plays the raw "intro" video. Finishing the video
 * records the preference and navigates; a playback error navigates without recording it. Touching
 * the video toggles mute and shows a sound icon that fades away after a few seconds.
 */
package com.lorvatro.companion.ui.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.VideoView;

import com.lorvatro.companion.CompanionApplication;
import com.lorvatro.companion.R;
import com.lorvatro.companion.analytics.Analytics;
import com.lorvatro.companion.preferences.LorvatroPreferences;
import com.lorvatro.companion.ui.BaseActivity;

public class SplashActivity extends BaseActivity {

    /**
     * Delay in milliseconds before the intro check runs.
     */
    public static final long SPLASH_DELAY = 2000L;

    protected Analytics analytics;

    private MediaPlayer mediaPlayer;
    /**
     * Mute state toggled by setSoundState. It starts false, matching the full volume set when the
     * video is prepared.
     */
    private boolean      soundOff = false;
    private ImageView    soundImageView;

    private final Handler handler = new Handler();



    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        // Injection runs here directly through the app component, which is why
        // setupActivityComponent is left empty.
        CompanionApplication.get(this).getAppComponent().inject(this);

        final ImageView backgroundImageView = findViewById(R.id.background);
        // The matrix scales the image by the screen density. On a 2.0 density screen, for example,
        // each tile pixel covers 2x2 screen pixels.
        backgroundImageView.setScaleType(ImageView.ScaleType.MATRIX);
        final Matrix matrix = new Matrix();
        final float scale = backgroundImageView.getContext().getResources().getDisplayMetrics().density;
        matrix.setScale(scale, scale);
        backgroundImageView.setImageMatrix(matrix);

        final Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.splash_bg_tile);
        final BitmapDrawable image = new BitmapDrawable(getResources(), bitmap);
        // REPEAT on both axes tiles the small bitmap across the whole image view.
        image.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        backgroundImageView.setImageDrawable(image);

        soundImageView = findViewById(R.id.sound_on_off);
    }



    @Override protected void onResume() {
        super.onResume();

        showSplash();
    }



    /**
     * Clearing every pending message here means that leaving within 2 seconds cancels both the
     * navigation and the video start.
     */
    @Override protected void onPause() {
        super.onPause();

        // onResume posts the splash again
        handler.removeCallbacksAndMessages(null);
    }



    @Override protected void setupActivityComponent() {
    }



    private void showSplash() {
        handler.postDelayed(new Runnable() {

            @Override public void run() {
                // The stored preference decides whether the intro plays at all.
                if (LorvatroPreferences.hasShowedIntroVideo(SplashActivity.this)) {
                    showMainActivity();
                } else {
                    final View splashItems = findViewById(R.id.splash_container);
                    splashItems.setVisibility(View.GONE);

                    final VideoView videoView = findViewById(R.id.video_view);

                    videoView.setOnTouchListener(new View.OnTouchListener() {
                        @Override public boolean onTouch(final View v, final MotionEvent event) {
                            setSoundState();
                            // Returning false leaves the touch unconsumed, so the video view still
                            // gets its normal touch handling.
                            return false;
                        }
                    });
                    // The raw resource is looked up by name, and its id is built into an
                    // android.resource URI of the form package/id.
                    final int videoResourceId = getResources().getIdentifier("intro", "raw", getPackageName());
                    final String videoUri = "android.resource://" + getPackageName() + "/" + videoResourceId;

                    videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        public void onCompletion(final MediaPlayer mp) {
                            // Only a completed playback records that the intro was shown. The
                            // error path does not, so the video is tried again next launch.
                            LorvatroPreferences.setShowedIntroVideo(SplashActivity.this);
                            showMainActivity();
                        }
                    });

                    videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override public boolean onError(final MediaPlayer mp, final int what, final int extra) {
                            showMainActivity();
                            // Returning true marks the error as handled.
                            return true;
                        }
                    });

                    videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override public void onPrepared(final MediaPlayer mp) {
                            // mediaPlayer is stored only once the video is prepared. Touches
                            // before that just show the icon and change no volume.
                            mediaPlayer = mp;
                            mediaPlayer.setVolume(1.0f, 1.0f);
                            soundImageView.setImageResource(R.drawable.sound_on);
                            mediaPlayer.start();
                            fadeOutAndHideSoundButton();
                        }
                    });

                    videoView.setVideoURI(Uri.parse(videoUri));
                }
            }
        }, SPLASH_DELAY);
    }



    private void setSoundState() {
        soundImageView.setVisibility(View.VISIBLE);

        if (mediaPlayer != null) {
            // Each touch flips between full volume and silence and swaps the icon to match.
            if (soundOff) {
                mediaPlayer.setVolume(1.0f, 1.0f);
                soundOff = false;
                soundImageView.setImageResource(R.drawable.sound_on);
            } else {
                mediaPlayer.setVolume(0.0f, 0.0f);
                soundOff = true;
                soundImageView.setImageResource(R.drawable.mute_icon);
            }
        }
        fadeOutAndHideSoundButton();
    }



    private void fadeOutAndHideSoundButton() {
        final Animation fadeOut = new AlphaAnimation(1, 0);
        // The icon stays visible for 3000 ms, then fades over 1000 ms, about 4 seconds in all.
        // Each touch starts a new animation, which restarts that timing.
        fadeOut.setStartOffset(3000);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setDuration(1000);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {

            public void onAnimationEnd(Animation animation) {
                soundImageView.setVisibility(View.GONE);
            }



            public void onAnimationRepeat(Animation animation) {
            }



            public void onAnimationStart(Animation animation) {
            }
        });

        soundImageView.startAnimation(fadeOut);
    }



    private void showMainActivity() {
        final Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        // CLEAR_TOP is added, and finish removes the splash, so back from MainActivity does not
        // return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
