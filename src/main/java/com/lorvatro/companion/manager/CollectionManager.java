/*
 * Declares the collection operations callers use: list, single-collection and menu reads returned
 * as rx Observables, a synchronous expiry check, and a refresh that emits the full
 * CollectionsResponse.
 */
package com.lorvatro.companion.manager;

import com.lorvatro.companion.Collection;
import com.lorvatro.companion.CollectionMenu;
import com.lorvatro.companion.CollectionsResponse;

import rx.Observable;

import java.util.List;

public interface CollectionManager {

  Observable<CollectionsResponse> getAllCollections();

  Observable<Collection> getCollection(String categorySlug);

  Observable<Collection> getCollectionContents(String categorySlug);

  Observable<List<CollectionMenu>> getCollectionMenus();

  Observable<List<Collection>> getCollections();

  Boolean hasCollectionsExpired();

  Observable<CollectionsResponse> refreshCollections();
}
