/*
 * Defines the two sides of the search screen. The View lists the display operations a presenter
 * may drive: the result list, the history header, the collection bar, loading and no-results
 * states, the keyboard and the clear-text icon. The Presenter lists the user events the view
 * forwards back. In the implementation shown, the presenter holds a View only between
 * onViewAttached and onViewDetached.
 */
package com.lorvatro.companion.mvp;

import com.lorvatro.companion.Collection;
import com.lorvatro.companion.CollectionBarItem;
import com.lorvatro.companion.ViewType;

import java.util.List;

public interface SearchActivityContract {

    interface View extends PresenterView {
        void addCollectionBarItems(Collection collection);

        void addHeader(ViewType header);

        void addItems(List<? extends ViewType> items);

        void clearData();

        void goToDeepLinkScreen(String url);

        void hideKeyboard();

        void hideLoading();

        void hideNoResults();

        void openUrl(String url);

        void setSearchText(String searchText);

        void showKeyboard();

        void showLoading();

        void showNoResults();

        void clearSearchText();

        void hideClearTextIcon();

        void showClearTextIcon();

        void hideCollectionBar();

        void showPreSearchView();

        void hidePreSearchView();
    }

    interface Presenter extends BasePresenter<View> {
        void onClearTextClicked();

        void onCollectionItemSelected(CollectionBarItem collectionBarItem);

        /**
         * The position is an index into the history list the presenter last handed to addItems.
         */
        void onHistorySelected(int position);

        void onSearchClicked();

        void onSearchTextEntered(String searchText);
    }
}
