/*
 * Serves collection data from CollectionService for network calls and from CollectionDao for
 * stored copies. Every Observable is subscribed on the io scheduler and delivers its results on
 * main. refreshCollections is the only method here that writes: it stores fetched menus and
 * collections in the DAO and records the time in SharedPreferences. hasCollectionsExpired compares
 * that time with a fifteen-minute window, and the DAO-backed reads only return what an earlier
 * refresh stored. getCollectionContents also passes each response's region to Analytics.
 */
package com.lorvatro.companion.manager;

import android.content.SharedPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.lorvatro.companion.Collection;
import com.lorvatro.companion.CollectionMenu;
import com.lorvatro.companion.CollectionResponseWrapper;
import com.lorvatro.companion.CollectionsResponse;
import com.lorvatro.companion.analytics.Analytics;
import com.lorvatro.companion.data.CollectionDao;
import com.lorvatro.companion.network.service.CollectionService;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Action1;
import rx.functions.Func1;

import java.util.List;

public final class CollectionManagerImpl implements CollectionManager {

  public static final Companion Companion = new Companion(null);
  /**
   * Fifteen minutes in milliseconds: 1000 * 60 * 15 = 900000.
   */
  public static final int COLLECTION_REFRESH_LIMIT = 1000 * 60 * 15;
  /**
   * Preferences key for the epoch-millisecond time of the last refresh whose DAO inserts
   * completed.
   */
  public static final String COLLECTION_REFRESH_TIMESTAMP = "collection_refresh_timestamp";
  private final Analytics analytics;
  private final CollectionDao collectionDao;
  private final CollectionService collectionService;
  private final Scheduler io;
  private final Scheduler main;
  private final SharedPreferences sharedPreferences;

  public CollectionManagerImpl(CollectionService collectionService, Scheduler main,
      Scheduler io, CollectionDao collectionDao, SharedPreferences sharedPreferences,
      Analytics analytics) {
    // Each check throws if its argument is null, so the fields below are only ever assigned
    // non-null values.
    Intrinsics.checkParameterIsNotNull(collectionService, "collectionService");
    Intrinsics.checkParameterIsNotNull(main, "main");
    Intrinsics.checkParameterIsNotNull(io, "io");
    Intrinsics.checkParameterIsNotNull(collectionDao, "collectionDao");
    Intrinsics.checkParameterIsNotNull(sharedPreferences, "sharedPreferences");
    Intrinsics.checkParameterIsNotNull(analytics, "analytics");

    this.collectionService = collectionService;
    this.main = main;
    this.io = io;
    this.collectionDao = collectionDao;
    this.sharedPreferences = sharedPreferences;
    this.analytics = analytics;
  }

  @Override
  public final Observable<CollectionsResponse> getAllCollections() {
    // Network only: nothing is stored and the refresh timestamp is left untouched, unlike
    // refreshCollections.
    Observable<CollectionsResponse> observable =
        collectionService.getCollections().subscribeOn(io).observeOn(main);
    Intrinsics.checkExpressionValueIsNotNull(observable, "collectionService.collec\u2026         .observeOn(main)");
    return observable;
  }

  @Override
  public final Observable<Collection> getCollection(String categorySlug) {
    Intrinsics.checkParameterIsNotNull(categorySlug, "slug");
    // fromCallable defers the DAO read until subscription, so the read runs on io and repeats for
    // each new subscriber.
    Observable observable =
        Observable.fromCallable(() -> collectionDao.getCollection(categorySlug)).subscribeOn(io).observeOn(main);
    Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(collecti\u2026         .observeOn(main)");
    return observable;
  }

  @Override
  public final Observable<Collection> getCollectionContents(String categorySlug) {
    Intrinsics.checkParameterIsNotNull(categorySlug, "slug");
    // doOnNext hands the region to Analytics before map keeps only the inner Collection, so
    // callers never see the region.
    Observable observable = collectionService.getCollectionContent(categorySlug).doOnNext(new Action1<CollectionResponseWrapper>() {

      @Override
      public final void call(CollectionResponseWrapper collectionResponseWrapper) {
        Analytics analytics = CollectionManagerImpl.this.analytics;
        Intrinsics.checkExpressionValueIsNotNull(collectionResponseWrapper, "collectionResponseWrapper");
        String region = collectionResponseWrapper.getRegion();
        // A null region throws here; RxJava routes exceptions thrown in doOnNext to the
        // subscriber's error path.
        Intrinsics.checkExpressionValueIsNotNull(region, "collectionResponseWrapper.region");
        analytics.setUserRegion(region);
      }
    }).map(new Func1<CollectionResponseWrapper, Collection>() {

      @Override
      public final Collection call(CollectionResponseWrapper it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        return it.getCollection();
      }
    }).subscribeOn(io).observeOn(main);
    Intrinsics.checkExpressionValueIsNotNull(observable, "collectionService.getCol\u2026         .observeOn(main)");
    return observable;
  }

  @Override
  public final Observable<List<CollectionMenu>> getCollectionMenus() {
    Observable observable =
        Observable.fromCallable(() -> collectionDao.getCollectionMenus()).subscribeOn(io).observeOn(main);
    Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(collecti\u2026         .observeOn(main)");
    return observable;
  }

  @Override
  public final Observable<List<Collection>> getCollections() {
    Observable observable =
        Observable.fromCallable(() -> collectionDao.getCollections()).subscribeOn(io).observeOn(main);
    Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(collecti\u2026         .observeOn(main)");
    return observable;
  }

  @Override
  public final Boolean hasCollectionsExpired() {
    return isCollectionsExpired();
  }

  public boolean isCollectionsExpired() {
    // The data counts as expired when the stored time + 900000 <= now. With no stored time, the
    // default 0 gives 900000, which is below any real clock, so the answer is true. For example, a
    // stored 1000000 stays fresh at 1899999 and expires at 1900000.
    return sharedPreferences.getLong(COLLECTION_REFRESH_TIMESTAMP, 0) + COLLECTION_REFRESH_LIMIT <=
        System.currentTimeMillis();
  }

  @Override
  public final Observable<CollectionsResponse> refreshCollections() {
    Observable<CollectionsResponse> observable =
        collectionService.getCollections().doOnNext(new Action1<CollectionsResponse>() {

          @Override
          public final void call(CollectionsResponse response) {
            List collectionMenus = response.getMenus();
            List collections = response.getCollections();
            // Menus go in before collections. If either insert throws, the timestamp is not
            // updated and the error reaches the subscriber, though the menus may already be
            // stored.
            collectionDao.insertCollectionMenus(collectionMenus);
            collectionDao.insertCollections(collections);
            // apply updates the in-memory value at once and writes to disk asynchronously, so an
            // immediate expiry check already sees the new time.
            sharedPreferences.edit()
                .putLong(COLLECTION_REFRESH_TIMESTAMP, System.currentTimeMillis())
                .apply();

          }
        }).subscribeOn(io).observeOn(main);
    Intrinsics.checkExpressionValueIsNotNull(observable, "collectionService.collec\u2026         .observeOn(main)");
    return observable;
  }

  public static final class Companion {

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
