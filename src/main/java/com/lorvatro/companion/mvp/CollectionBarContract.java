/*
 * Contract between a collection bar and its presenter: the presenter feeds the view a collection's
 * slug, colors and item list, drives loading, selection, scrolling and removal, and receives item
 * clicks through onItemClicked. Both sides also extend MyLorvatroState, so both must handle its
 * logged-out callback.
 */
package com.lorvatro.companion.mvp;

import com.lorvatro.companion.Collection;
import com.lorvatro.companion.CollectionBarItem;

import java.util.List;

public interface CollectionBarContract {

  interface View extends PresenterView, MyLorvatroState {

    void setCollectionSlug(String collectionSlug);

    void setTextColor(String textColor);

    void setBackgroundColor(String backgroundColor);

    void setBackgroundColorRes(int bgColorRes);

    void showLoading();

    void hideLoading();

    void updateItem(CollectionBarItem currentSelectedItem);

    void updateItems(List<CollectionBarItem> items);

    void scrollToPosition(int currentPosition);

    void updatePlaylist(CollectionBarItem item);

    void showMyLorvatroBg();

    void hideMyLorvatroBg();

    void removeItem(CollectionBarItem item);
  }

  interface Presenter extends BasePresenter<View>, MyLorvatroState {

    void onItemClicked(CollectionBarItem currentSelectedItem);

    void load(Collection collection, boolean autoSelect);
  }
}
