/*
 * Hands out RxJava schedulers: the Android main thread for delivering results, the io pool for
 * blocking work and the computation pool for CPU work.
 */
package com.lorvatro.companion.di.modules;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ThreadingModule {

  protected Scheduler provideMainThreadScheduler() {
    return AndroidSchedulers.mainThread();
  }

  protected Scheduler provideIoScheduler() {
    return Schedulers.io();
  }

  protected Scheduler provideCompScheduler() {
    return Schedulers.computation();
  }
}
