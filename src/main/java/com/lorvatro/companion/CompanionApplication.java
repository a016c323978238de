/*
 * Application entry point. In onCreate it plants the crash-reporting Timber tree, initializes
 * ViewPump and the remote config, and builds the Dagger AppComponent. It then injects an
 * AppLifecycleListener and observes the process lifecycle with it. Other code reaches the
 * component through get(context).getAppComponent().
 */
package com.lorvatro.companion;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.lorvatro.companion.analytics.CrashReportingTree;
import com.lorvatro.companion.di.components.AppComponent;
import com.lorvatro.companion.di.components.DaggerAppComponent;
import com.lorvatro.companion.di.modules.CoreModule;
import com.lorvatro.companion.network.LorvatroRemoteConfig;

import io.github.inflationx.viewpump.ViewPump;
import timber.log.Timber;

public class CompanionApplication extends Application {

  private AppComponent appComponent;

  public static CompanionApplication get(Context context) {
    // The cast throws ClassCastException unless this class is the application class named in the
    // manifest.
    return (CompanionApplication) context.getApplicationContext();
  }

  @Override
  public void onCreate() {
    super.onCreate();
    Timber.plant(new CrashReportingTree());
    ViewPump.init(ViewPump.builder().build());
    LorvatroRemoteConfig.INSTANCE.init(this);
    appComponent = DaggerAppComponent.builder().coreModule(new CoreModule(this)).build();

    AppLifecycleListener appLifecycleListener = new AppLifecycleListener();
    // Injection must come before addObserver, because a lifecycle that is already started delivers
    // ON_START to a new observer at once, and the listener would then use null managers.
    appComponent.inject(appLifecycleListener);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(appLifecycleListener);
  }

  public AppComponent getAppComponent() {
    return appComponent;
  }
}
