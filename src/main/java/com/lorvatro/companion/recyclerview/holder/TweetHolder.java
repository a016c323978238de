/*
 * Shows an embedded tweet in a recycler row. bind asks the Twitter kit to load the tweet by its
 * numeric id, and the load finishes later in the inner callback. On success the callback replaces
 * whatever is in the row's tweet container with a new TweetView built from the loaded data; on
 * failure it only logs the exception.
 */
package com.lorvatro.companion.recyclerview.holder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.lorvatro.companion.R;
import com.lorvatro.companion.Tweet;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.tweetui.TweetUtils;
import com.twitter.sdk.android.tweetui.TweetView;

import timber.log.Timber;

public final class TweetHolder extends RecyclerView.ViewHolder {

    /**
     * An inner, non-static class, so that when the result arrives it can reach the enclosing
     * holder's itemView and its context.
     */
    public final class TwitterCallback extends Callback<com.twitter.sdk.android.core.models.Tweet> {

        @Override
        public void failure(TwitterException exception) {
            Intrinsics.checkParameterIsNotNull(exception, "exception");

            Timber.e(exception);
        }

        @Override
        public void success(Result<com.twitter.sdk.android.core.models.Tweet> result) {
            Intrinsics.checkParameterIsNotNull(result, "result");

            com.twitter.sdk.android.core.models.Tweet tweet = result.data;

            TweetView tweetView;

            View itemView = TweetHolder.this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            FrameLayout frameLayout = itemView.findViewById(R.id.tweetContainer);
            // The container is emptied first so that a recycled row shows only the newly loaded
            // tweet instead of stacking several TweetViews.
            frameLayout.removeAllViews();

            tweetView = new TweetView(itemView.getContext(), tweet);

            frameLayout.addView(tweetView);

        }
    }

    public TweetHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }

    public final void bind(Tweet tweet) {
        Intrinsics.checkParameterIsNotNull(tweet, "tweet");

        // An empty id skips the request entirely. A non-empty id that is not a decimal long makes
        // parseLong throw NumberFormatException.
        boolean isTwitterIdEmpty = tweet.getTwitterId().length() == 0;
        if (!isTwitterIdEmpty) {
            TweetUtils.loadTweet(Long.parseLong(tweet.getTwitterId()), new TwitterCallback());
        }
    }
}
