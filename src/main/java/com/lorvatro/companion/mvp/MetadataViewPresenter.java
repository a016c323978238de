/*
 * Loads one video's metadata and hands its view count, formatted and pluralised, to the attached
 * view. onViewAttached must run before load, because the success callback calls view directly.
 * Each load subscription is added to the composite factory, and onViewDetached clears all of them
 * at once.
 */
package com.lorvatro.companion.mvp;

import com.lorvatro.companion.R;
import com.lorvatro.companion.manager.MetaDataManager;
import com.lorvatro.companion.util.CompositeSubscriptionFactory;
import com.lorvatro.companion.util.NumberFormatUtils;
import com.lorvatro.companion.util.ResourceUtils;

import timber.log.Timber;

public class MetadataViewPresenter implements MetadataViewContract.Presenter {

  private final CompositeSubscriptionFactory subscriptionFactory;
  private MetaDataManager metaDataManager;
  private ResourceUtils resourceUtils;
  private MetadataViewContract.View view;

  public MetadataViewPresenter(MetaDataManager metaDataManager, ResourceUtils resourceUtils) {
    this.metaDataManager = metaDataManager;
    this.resourceUtils = resourceUtils;

    subscriptionFactory = new CompositeSubscriptionFactory();
  }

  @Override
  public void load(String videoId) {
    // A null metadata item shows nothing, and an error is only logged, so the view keeps whatever
    // count it had before.
    subscriptionFactory.add(metaDataManager.getMetaData("video", videoId).subscribe(
        metadata -> {
          if (metadata != null) {
            // getViews() is used twice: as the quantity that picks the plural string, and, after
            // formatCount, as the text placed into it.
            view.setViewCount(resourceUtils.getQuantityString(R.plurals.plural_views, metadata.getViews(),
                NumberFormatUtils.formatCount(metadata.getViews())));
          }
        },
        throwable -> Timber.e(throwable, "Error loading the view count")));
  }

  @Override
  public void onViewAttached(PresenterView view) {
    // Any PresenterView that is not a MetadataViewContract.View fails this cast with a
    // ClassCastException.
    this.view = (MetadataViewContract.View) view;
  }

  @Override
  public void onViewDetached() {
    subscriptionFactory.clear();
  }
}
