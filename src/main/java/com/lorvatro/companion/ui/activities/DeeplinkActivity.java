/*
 * Entry screen for incoming links. After injection it loads the collections, parses the intent's
 * data URI against them, and then opens the article screen, opens MainActivity with the parsed
 * link, or opens a plain MainActivity. Every route starts the next activity, plays the enter
 * animation and finishes this one. onDestroy cancels a pending lookup, and onNewIntent repeats the
 * whole flow for the new intent.
 */
package com.lorvatro.companion.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorvatro.companion.Collection;
import com.lorvatro.companion.CompanionApplication;
import com.lorvatro.companion.DeepLinkData;
import com.lorvatro.companion.R;
import com.lorvatro.companion.manager.CollectionManager;
import com.lorvatro.companion.util.LinkUtils;
import com.lorvatro.companion.util.StringUtil;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.Subscription;

import timber.log.Timber;

public class DeeplinkActivity extends Activity {

  @Inject protected CollectionManager collectionManager;

  private Subscription subscription;

  private void deeplinkToArticle(String articleSlug) {
    Intent intent = new Intent(this, ArticleActivity.class);
    intent.putExtra(ArticleActivityKt.ARTICLE_EXTRA, articleSlug);
    // NO_HISTORY keeps the article activity off the back stack once the user leaves it.
    int flags = Intent.FLAG_ACTIVITY_NEW_TASK;
    flags |= Intent.FLAG_ACTIVITY_NO_HISTORY;
    intent.addFlags(flags);
    startActivity(intent);
    overridePendingTransition(R.anim.activity_enter, R.anim.activity_hold);
    finish();
  }

  /**
   * Returns null only when all four slugs are empty, so a non-null result holds at least one slug.
   * Only the article slug is read from the URL alone; the other three also need the collections
   * list.
   */
  private DeepLinkData getDeepLinkData(List<Collection> collections, String deepLinkUrl) {
    String playlistSlug = LinkUtils.getPlaylistSlug(collections, deepLinkUrl);
    String videoSlug = LinkUtils.getVideoSlug(collections, deepLinkUrl);
    String collectionSlug = LinkUtils.getCollectionSlug(collections, deepLinkUrl);
    String articleSlug = LinkUtils.getArticleSlug(deepLinkUrl);

    if (StringUtil.isNotEmpty(playlistSlug)
        || StringUtil.isNotEmpty(videoSlug)
        || StringUtil.isNotEmpty(collectionSlug)
        || StringUtil.isNotEmpty(articleSlug)) {
      return new DeepLinkData(playlistSlug, videoSlug, collectionSlug, articleSlug);
    }
    return null;
  }

  /**
   * An article slug wins: when it is set, the other slugs are ignored. Returns false when there is
   * no intent data or no slug matched, and the caller then opens the plain home feed.
   */
  private boolean handleDeepLink(List<Collection> collections) {
    if (getIntent() != null && getIntent().getData() != null) {
      DeepLinkData deepLinkData =
          getDeepLinkData(collections, String.valueOf(getIntent().getData()));
      if (deepLinkData != null && StringUtil.isNotEmpty(deepLinkData.getArticleSlug())) {
        deeplinkToArticle(deepLinkData.getArticleSlug());
        return true;
      }
      if (deepLinkData != null) {
        // Load home feed and deeplink to content
        Intent intent = new Intent(this, MainActivity.class);
        // The parsed link is wrapped with Parceler and sent under the key deeplink_data.
        intent.putExtra("deeplink_data", Parcels.wrap(deepLinkData));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_enter, R.anim.activity_hold);
        finish();
        return true;
      }
    }
    return false;
  }

  private void loadHomeFeed() {
    Intent intent = new Intent(this, MainActivity.class);
    startActivity(intent);
    overridePendingTransition(R.anim.activity_enter, R.anim.activity_hold);
    finish();
  }

  private void retrieveDeeplink() {
    // Both the success path and the error path leave this screen, either through a deep link route
    // or through the home feed.
    subscription = collectionManager.getCollections().subscribe(collections -> {
      if (!handleDeepLink(collections)) {
        loadHomeFeed();
      }
    }, e -> {
      Timber.e(e, "Error retrieving deeplink");
      loadHomeFeed();
    });
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_deeplink);

    // Initialize Dagger for injection
    CompanionApplication.get(this).getAppComponent().inject(this);

    retrieveDeeplink();
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    // setIntent comes first, because handleDeepLink reads getIntent and not the intent argument.
    setIntent(intent);
    retrieveDeeplink();
  }

  @Override protected void onDestroy() {
    if (subscription != null) {
      subscription.unsubscribe();
    }
    super.onDestroy();
  }
}
