/*
 * Base activity that applies the stored locale and then ViewPump to every new context, plays an
 * exit animation on finish, and runs the subclass's component setup during onCreate.
 */
package com.lorvatro.companion.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvatro.companion.R;
import com.lorvatro.companion.util.LocaleManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public abstract class BaseActivity extends AppCompatActivity {

  @Override protected void attachBaseContext(Context base) {
    // Set language prior to `attachBaseContext` call
    Context localizedContext = LocaleManager.setLocale(base);

    // The locale is applied first, so the ViewPump wrapper sits on top of the localized context.
    super.attachBaseContext(ViewPumpContextWrapper.wrap(localizedContext));
  }

  @Override public void finish() {
    super.finish();
    overridePendingTransition(0, R.anim.activity_exit);
  }

  protected abstract void setupActivityComponent();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This runs right after super.onCreate, before any code a subclass places after its own super
    // call.
    setupActivityComponent();
  }
}
