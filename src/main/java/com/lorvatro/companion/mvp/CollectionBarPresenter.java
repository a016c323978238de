/*
 * Keeps a collection bar's items, selection and scroll position in step with the view. load()
 * swaps in a collection's playlists, colors and selection, and clicks and user playlist relay
 * updates then adjust it. The fields items, currentSelectedItem and currentPosition are shared by
 * these paths, with currentPosition an index into items. Only for the my-lorvatro slug is a
 * create-playlist entry appended and are relay renames, creations and deletions applied. A view
 * must be attached before load or clicks, and the relay subscription runs from attach to detach.
 */
package com.lorvatro.companion.mvp;

import com.lorvatro.companion.Collection;
import com.lorvatro.companion.CollectionBarItem;
import com.lorvatro.companion.CreateNewPlaylistCollectionItem;
import com.lorvatro.companion.R;
import com.lorvatro.companion.UserPlaylistUpdate;
import com.lorvatro.companion.analytics.Analytics;
import com.lorvatro.companion.analytics.Events;
import com.lorvatro.companion.manager.UserPlaylistManager;
import com.lorvatro.companion.util.CollectionUtils;
import com.lorvatro.companion.util.ResourceUtils;
import com.lorvatro.companion.util.StringUtil;

import io.reactivex.disposables.Disposable;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CollectionBarPresenter implements CollectionBarContract.Presenter {

  public static final String COLLECTION_SLUG_MY_LORVATRO = "my-lorvatro";
  public static final String COLLECTION_SLUG_CLUBS = "clubs";

  protected CollectionBarContract.View view;
  private Analytics analytics;
  private List<CollectionBarItem> items;
  private CollectionBarItem currentSelectedItem;
  private String collectionSlug;
  private UserPlaylistManager userPlaylistManager;
  private ResourceUtils resourceUtils;
  private Disposable userPlaylistRelayDisposable;

  /**
   * Index into items of the last selected, clicked or created position; starts at 0 and is
   * range-checked only in updateCurrentItem, which lets a my-lorvatro reload pick the user
   * playlist at the same index again.
   */
  private int currentPosition = 0;

  public CollectionBarPresenter(Analytics analytics, UserPlaylistManager userPlaylistManager,
      ResourceUtils resourceUtils) {
    this.analytics = analytics;
    this.userPlaylistManager = userPlaylistManager;
    this.resourceUtils = resourceUtils;
  }

  @Override
  public void onViewAttached(CollectionBarContract.View view) {
    this.view = view;
    setupUserRelay();
  }

  @Override
  public void onViewDetached() {
    disposeRelay();
    view = null;
  }

  @Override
  public void load(Collection collection, boolean autoSelect) {
    // Unselect the old item before emptying the bar, so the old selection is repainted as
    // unselected while the view still holds it.
    unselectCurrentItem();
    view.updateItems(Collections.emptyList());
    currentSelectedItem = null;

    collectionSlug = collection.getCollectionSlug();
    view.showLoading();
    // items refers to whatever list getPlaylists returns; for my-lorvatro the create-playlist
    // entry is added to that list below.
    items = collection.getPlaylists();
    updateBackgroundColor(collection.getBgColor());
    updateTextColor(collection.getTextColor());
    view.setCollectionSlug(collection.getCollectionSlug());
    if (COLLECTION_SLUG_MY_LORVATRO.equalsIgnoreCase(collectionSlug)) {
      addCreateNewPlaylistItem();
      view.showMyLorvatroBg();
    } else {
      view.hideMyLorvatroBg();
    }
    view.hideLoading();
    view.updateItems(items);
    updateCurrentItem(autoSelect);
  }

  @Override
  public void myLorvatroLoggedOut() {
    // After logout the bar holds just a Favourites entry plus the create-playlist entry; slug and
    // selection are left as they were.
    CollectionBarItem collectionBarItem = new CollectionBarItem();
    collectionBarItem.setTitle(resourceUtils.getString(R.string.label_favourites));
    collectionBarItem.setType(CollectionBarItem.TYPE_MY_PLAYLIST);
    items = new ArrayList<>();
    items.add(collectionBarItem);
    addCreateNewPlaylistItem();
    view.updateItems(items);
  }

  @Override
  public void onItemClicked(CollectionBarItem item) {
    if (item != null) {
      analytics.logEvent(
          Events.EVENT_NAVIGATION_COLLECTION_ITEM_CLICK,
          null,
          item.getTitle(),
          null);
      // Only view types 0 and 3 become the selection; any other item still reaches updatePlaylist
      // without changing which item is highlighted.
      if (item.getViewType() == 0
          || 3 == item.getViewType()) {
        unselectCurrentItem();
        item.setSelected(true);
        view.updateItem(item);
        currentSelectedItem = item;
      }
      view.updatePlaylist(item);
      updateCurrentPosition(item, false);
    }
  }

  private void addCreateNewPlaylistItem() {
    items = CollectionUtils.isEmpty(items) ? new ArrayList<>(1) : items;
    items.add(
        new CreateNewPlaylistCollectionItem(
            resourceUtils.getString(R.string.label_create_playlist)));
  }

  private void disposeRelay() {
    // Only a live subscription is disposed; the field is then reset so setupUserRelay subscribes
    // again on the next attach.
    if (userPlaylistRelayDisposable != null && !userPlaylistRelayDisposable.isDisposed()) {
      userPlaylistRelayDisposable.dispose();
      userPlaylistRelayDisposable = null;
    }
  }

  // View types 0 and 3 are the selectable playlist items.
  private CollectionBarItem getFirstPlaylistInCollection() {
    for (CollectionBarItem item : items) {
      if (item.getViewType() == 0
          || 3 == item.getViewType()) {
        return item;
      }
    }
    return null;
  }

  private CollectionBarItem getSelectedUserPlaylist() {
    CollectionBarItem item = items.get(currentPosition);
    if (3 == item.getViewType()) {
      return item;
    }
    return null;
  }

  /**
   * Moves currentPosition to one past the first user playlist (view type 3), e.g. a first such
   * item at index 1 gives position 2; the list itself is not changed here.
   */
  private void newUserPlaylistCreated() {
    for (CollectionBarItem item : items) {
      if (3 == item.getViewType()) {
        updateCurrentPosition(item, false);
        currentPosition++;
        break;
      }
    }
  }

  private void removeItem(String id) {
    for (CollectionBarItem item : items) {
      // Ids compare case-insensitively; the position is adjusted before removal so indexOf still
      // finds the item.
      if (id.equalsIgnoreCase(item.getId())) {
        updateCurrentPosition(item, true);
        view.removeItem(item);
        items.remove(item);
        // Stop right after the removal, since a standard list iterator throws on its next step
        // after such a change.
        break;
      }
    }
    updateCurrentItem(true);
  }

  private void setupUserRelay() {
    // Subscribe only when there is no live subscription, so a second attach does not add a
    // duplicate listener.
    if (userPlaylistRelayDisposable == null || userPlaylistRelayDisposable.isDisposed()) {
      userPlaylistRelayDisposable =
          userPlaylistManager.getUserPlaylistRelay().subscribe(
              userPlaylistUpdate -> {
                if (COLLECTION_SLUG_MY_LORVATRO.equalsIgnoreCase(collectionSlug)) {
                  switch (userPlaylistUpdate.getUpdateType()) {
                    case UserPlaylistUpdate.UPDATED:
                      updateTitle(userPlaylistUpdate.getItem());
                      break;
                    case UserPlaylistUpdate.CREATED:
                      newUserPlaylistCreated();
                      break;
                    case UserPlaylistUpdate.DELETED:
                      removeItem(userPlaylistUpdate.getItem().getId());
                      break;
                    default:
                      break;
                  }
                }
              },
              e -> Timber.e(e, "User relay error"));
    }
  }

  private void unselectCurrentItem() {
    if (currentSelectedItem != null) {
      currentSelectedItem.setSelected(false);
      view.updateItem(currentSelectedItem);
    }
  }

  private void updateBackgroundColor(String bgColor) {
    if (StringUtil.isNotEmpty(bgColor)) {
      view.setBackgroundColor(bgColor);
    } else {
      view.setBackgroundColorRes(R.color.md_grey_100);
    }
  }

  private void updateCurrentItem(boolean autoSelect) {
    // For my-lorvatro, prefer the user playlist (view type 3) at the remembered position if it is
    // in range; failing that, the first item of view type 0 or 3 is taken, or none.
    if (COLLECTION_SLUG_MY_LORVATRO.equalsIgnoreCase(collectionSlug)
        && currentPosition >= 0
        && currentPosition < items.size()) {
      currentSelectedItem = getSelectedUserPlaylist();
    }
    if (currentSelectedItem == null){
      currentSelectedItem = getFirstPlaylistInCollection();
    }
    // Without autoSelect the choice is stored but not shown, and updatePlaylist is not called.
    if (autoSelect && currentSelectedItem != null) {
      currentSelectedItem.setSelected(true);
      view.updateItem(currentSelectedItem);
      view.updatePlaylist(currentSelectedItem);
      updateCurrentPosition(currentSelectedItem, false);
      view.scrollToPosition(currentPosition);
    }
  }

  private void updateCurrentPosition(CollectionBarItem currentSelectedItem, boolean removeState) {
    if (items.indexOf(currentSelectedItem) > -1) {
      currentPosition = items.indexOf(currentSelectedItem);
      if (removeState) {
        // On removal, if the item sits second to last, step back one: e.g. 5 items with the item
        // at index 3 gives position 2, which still points at an existing entry once the list drops
        // to 4.
        currentPosition = items.size() == (currentPosition + 2) ? --currentPosition : currentPosition;
      }
    }
  }

  private void updateTextColor(String textColor) {
    if (StringUtil.isNotEmpty(textColor)) {
      view.setTextColor(textColor);
    }
  }

  private void updateTitle(CollectionBarItem playlist) {
    for (CollectionBarItem item : items) {
      if (item.getId().equalsIgnoreCase(playlist.getId())) {
        item.setTitle(playlist.getTitle());
        view.updateItem(item);
        break;
      }
    }
  }
}
