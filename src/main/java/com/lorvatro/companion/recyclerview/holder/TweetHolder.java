package com.lorvatro.companion.recyclerview.holder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import b.b.b.j;

import com.lorvatro.companion.R;
import com.lorvatro.companion.Tweet;
import com.twitter.sdk.android.core.a.q;
import com.twitter.sdk.android.core.c_2;
import com.twitter.sdk.android.core.k;
import com.twitter.sdk.android.core.u;
import com.twitter.sdk.android.tweetui.x;
import com.twitter.sdk.android.tweetui.y;

import f.a.a_2;

public final class TweetHolder extends RecyclerView.w {

    public final class TwitterCallback extends c_2<q> {

        @Override
        public void failure(u exception) {
            j.b(exception, "exception");

            a_2.a(exception);
        }

        @Override
        public void success(k<q> result) {
            j.b(result, "result");

            q tweet = result.a;

            y tweetView;

            View itemView = TweetHolder.this.itemView;
            j.a(itemView, "itemView");
            FrameLayout frameLayout = itemView.findViewById(R.id.tweetContainer);
            frameLayout.removeAllViews();

            View itemView2 = TweetHolder.this.itemView;
            j.a(itemView2, "itemView");
            FrameLayout frameLayout2 = itemView2.findViewById(R.id.tweetContainer);

            View itemView3 = TweetHolder.this.itemView;
            j.a(itemView3, "itemView");
            Context context = itemView3.getContext();
            tweetView = new y(context, tweet);

            frameLayout2.addView(tweetView);

        }
    }

    public TweetHolder(View itemView) {
        super(itemView);
        j.b(itemView, "itemView");
    }

    public final void bind(Tweet tweet) {
        j.b(tweet, "tweet");

        boolean isTwitterIdEmpty = tweet.getTwitterId().length() == 0;
        if (!isTwitterIdEmpty) {
            x.a(Long.parseLong(tweet.getTwitterId()), new TwitterCallback());
        }
    }
}
