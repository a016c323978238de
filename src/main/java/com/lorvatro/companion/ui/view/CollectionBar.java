/*
 * Builds a horizontal, scrollable row of collection items whose content and state come from an
 * injected presenter. Both constructors run setup, which inflates the layout, finds the list,
 * loading and background views, injects the presenter, wires a horizontal RecyclerView to the
 * inner adapter and attaches itself to the presenter. The presenter then calls back the view
 * methods to replace, refresh or remove entries in the shared items list, toggle the loading and
 * background views, and pass a chosen item on to the registered listener. The adapter reads items
 * and textColor on each bind, so each change to either is followed by a notify call.
 */
package com.lorvatro.companion.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvatro.companion.Collection;
import com.lorvatro.companion.CollectionBarItem;
import com.lorvatro.companion.CompanionApplication;
import com.lorvatro.companion.R;
import com.lorvatro.companion.di.modules.CollectionHolderModule;
import com.lorvatro.companion.mvp.CollectionBarContract;
import com.lorvatro.companion.recyclerview.decoration.CollectionItemDecoration;
import com.lorvatro.companion.recyclerview.holder.CollectionItemHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal bar with the playlists of a collection.
 */
public class CollectionBar extends FrameLayout implements CollectionBarContract.View, CollectionStyle {

  /**
   * Start gap for the item decoration in dp; setup multiplies it by the screen density and
   * truncates to an int, e.g. 16 × 1.5 = 24 px on a density-1.5 screen.
   */
  private static final int LEFT_MARGIN_DP = 16;

  /**
   * Assigned by the members injector during setup and left non-private so the injector in this
   * package can write it; it is null until the inject call, so nothing may reach the presenter
   * before that.
   */
  protected CollectionBarContract.Presenter presenter;

  /**
   * Backing list for the adapter; updateItems replaces its content and removeItem shrinks it,
   * while updateItem and removeItem find entries with indexOf, which relies on CollectionBarItem's
   * equals.
   */
  private final List<CollectionBarItem> items = new ArrayList<>();
  private RecyclerView recyclerView;
  private View viewLoading;
  private View viewMyLorvatroBg;
  /**
   * Colour string from the presenter, applied to each holder as it is bound; while null, holders
   * keep their own colour.
   */
  private String textColor;
  /**
   * Only one listener is held; a later add call replaces the earlier one.
   */
  private OnCollectionSelectedListener listener;

  public CollectionBar(Context context) {
    super(context);
    setup();
  }

  public CollectionBar(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    setup();
  }

  private void setup() {
    LayoutInflater.from(getContext()).inflate(R.layout.view_collection_bar, this, true);
    recyclerView = findViewById(R.id.recyclerview_collection);
    viewLoading = findViewById(R.id.progressbar_collection);
    viewMyLorvatroBg = findViewById(R.id.imageview_my_lorvatro_bg);

    // Must come before onViewAttached at the end of setup, because presenter is null until this
    // call completes.
    CompanionApplication.get(getContext())
        .getAppComponent()
        .plus(new CollectionHolderModule())
        .inject(this);

    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
    recyclerView.addItemDecoration(new CollectionItemDecoration(
        (int) (LEFT_MARGIN_DP * getResources().getDisplayMetrics().density)));
    recyclerView.setAdapter(new CollectionAdapter());

    // Attaches right after construction as well as in onAttachedToWindow, so a bar placed in a
    // window reports onViewAttached to the presenter more than once.
    presenter.onViewAttached(this);
  }

  public void addOnCollectionSelectedListener(OnCollectionSelectedListener listener) {
    this.listener = listener;
  }

  /**
   * Passes the collection and autoSelect straight to the presenter; results come back through
   * updateItems, the loading calls and updatePlaylist.
   */
  public void loadCollection(Collection collection, boolean autoSelect) {
    presenter.load(collection, autoSelect);
  }

  @Override
  public void myLorvatroLoggedOut() {
    presenter.myLorvatroLoggedOut();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.onViewAttached(this);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    presenter.onViewDetached();
  }

  @Override
  public void setCollectionSlug(String collectionSlug) {
    // every collection is drawn alike; the presenter keeps the slug
  }

  @Override
  public void setTextColor(String textColor) {
    this.textColor = textColor;
    // A full refresh is needed because every bound holder must repaint with the new colour.
    recyclerView.getAdapter().notifyDataSetChanged();
  }

  @Override
  public void setBackgroundColor(String backgroundColor) {
    // Color.parseColor throws IllegalArgumentException for a string it cannot parse; on success
    // the int overload from the framework is called.
    setBackgroundColor(Color.parseColor(backgroundColor));
  }

  @Override
  public void setBackgroundColorRes(int bgColorRes) {
    setBackgroundColor(ContextCompat.getColor(getContext(), bgColorRes));
  }

  @Override
  public void showLoading() {
    viewLoading.setVisibility(VISIBLE);
  }

  @Override
  public void hideLoading() {
    viewLoading.setVisibility(GONE);
  }

  @Override
  public void updateItem(CollectionBarItem item) {
    // Only an entry already present is refreshed; an item not in the list gives -1 and is ignored.
    int position = items.indexOf(item);
    if (position >= 0) {
      recyclerView.getAdapter().notifyItemChanged(position);
    }
  }

  @Override
  public void updateItems(List<CollectionBarItem> newItems) {
    // Copies the new content into the existing list instead of keeping the caller's list, so the
    // adapter's reference to items stays valid.
    items.clear();
    items.addAll(newItems);
    recyclerView.getAdapter().notifyDataSetChanged();
  }

  @Override
  public void scrollToPosition(int position) {
    recyclerView.scrollToPosition(position);
  }

  /**
   * Forwards the presenter's chosen item; with no listener registered the choice is dropped.
   */
  @Override
  public void updatePlaylist(CollectionBarItem item) {
    if (listener != null) {
      listener.onCollectionSelected(item);
    }
  }

  @Override
  public void showMyLorvatroBg() {
    viewMyLorvatroBg.setVisibility(VISIBLE);
  }

  @Override
  public void hideMyLorvatroBg() {
    viewMyLorvatroBg.setVisibility(GONE);
  }

  @Override
  public void removeItem(CollectionBarItem item) {
    // Only the first equal entry is removed and just its position is notified, e.g. removing index
    // 2 of 5 moves the entries at 3 and 4 up to 2 and 3.
    int position = items.indexOf(item);
    if (position >= 0) {
      items.remove(position);
      recyclerView.getAdapter().notifyItemRemoved(position);
    }
  }

  /**
   * Told which item of the bar was chosen.
   */
  public interface OnCollectionSelectedListener {

    void onCollectionSelected(CollectionBarItem item);
  }

  /**
   * Holds no state of its own; it reads the outer items list and textColor directly.
   */
  private class CollectionAdapter extends RecyclerView.Adapter<CollectionItemHolder> {

    @Override
    public CollectionItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      CollectionItemHolder holder = new CollectionItemHolder(LayoutInflater.from(parent.getContext())
          .inflate(R.layout.view_collection_item, parent, false));
      // The position is read at click time rather than when the holder is created, since holders
      // are reused for other rows; NO_POSITION, seen for example while the holder's row is being
      // removed, is skipped.
      holder.itemView.setOnClickListener(view -> {
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
          presenter.onItemClicked(items.get(position));
        }
      });
      return holder;
    }

    @Override
    public void onBindViewHolder(CollectionItemHolder holder, int position) {
      // A null textColor skips the call, so the holder's colour is left as it is.
      if (textColor != null) {
        holder.setTextColor(textColor);
      }
      holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
      return items.size();
    }
  }
}
