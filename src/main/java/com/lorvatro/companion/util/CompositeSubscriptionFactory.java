package com.lorvatro.companion.util;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/** Holds a presenter's subscriptions; clear() unsubscribes them and leaves it ready for new ones. */
public class CompositeSubscriptionFactory {

  private final CompositeSubscription subscriptions = new CompositeSubscription();

  public void add(Subscription subscription) {
    subscriptions.add(subscription);
  }

  public void clear() {
    subscriptions.clear();
  }
}
