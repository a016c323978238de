/*
 * Process-wide lifecycle observer. Each time the app reaches ON_START, it resets the player's
 * muted volume state. If the stored collections have expired, it also starts a refresh of them on
 * the IO scheduler. Both managers are field-injected before the listener is registered.
 */
package com.lorvatro.companion;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.lorvatro.companion.manager.CollectionManager;
import com.lorvatro.companion.manager.JWPlayerManager;

import javax.inject.Inject;

import rx.schedulers.Schedulers;
import timber.log.Timber;

public class AppLifecycleListener implements LifecycleObserver {

  @Inject JWPlayerManager jwPlayerManager;

  @Inject CollectionManager collectionManager;

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onMoveToForeground() {
    jwPlayerManager.resetVolumeMuted();
    // The response is discarded, and an error is only logged through Timber, so a failed refresh
    // never reaches this method's caller.
    if (collectionManager.hasCollectionsExpired()) {
      collectionManager.refreshCollections()
          .subscribeOn(Schedulers.io())
          .subscribe(response -> { }, Timber::e);
    }
  }
}
