/*
 * Loads one article for the article screen and reports article views and shares to analytics. The
 * view must be attached before loadArticle, because that call touches the lateinit view at once.
 * The fetched media is cast to Article, delivered on the main scheduler, and its subscription is
 * kept until onViewDetached clears it.
 */
package com.lorvatro.companion.mvp

import com.lorvatro.companion.Article
import com.lorvatro.companion.analytics.Analytics
import com.lorvatro.companion.analytics.Events
import com.lorvatro.companion.network.service.LorvatroMediaService
import com.lorvatro.companion.util.CompositeSubscriptionFactory

import rx.Scheduler
import rx.functions.Action1

import timber.log.Timber

class ArticlePresenter(private val lorvatroMediaService: LorvatroMediaService,
                       private val analytics: Analytics,
                       private val main: Scheduler) : ArticleContract.Presenter {

    private lateinit var view: ArticleContract.View
    /**
     * Holds in-flight subscriptions so that detaching the view cancels them together.
     */
    private val subscriptionFactory = CompositeSubscriptionFactory()

    override fun loadArticle(id: String?) {
        view.showLoading()

        // A payload that is not an Article throws ClassCastException inside map, and Rx routes it
        // to the error callback below.
        val articleSubscription = lorvatroMediaService.getMedia(id)
            .map { mediaWrapper -> mediaWrapper.data as Article }
            .observeOn(main)
            .subscribe(Action1 {
                view.setupViews(it)
                view.hideLoading()
            }, Action1 {
                view.showError()
                Timber.e(it, "Error retrieving article")
            })

        subscriptionFactory.add(articleSubscription)
    }

    override fun logArticle(article: Article) {
        // Only view events carry the owner nickname; the share event uses the overload without
        // owner.
        analytics.logEvent(Events.EVENT_VIEW_ITEM, article.id, article.title, article.slug, article.ownerNickname)
    }

    override fun logShareArticle(article: Article) {
        analytics.logEvent(Events.EVENT_SHARE, article.id, article.title, article.slug)
    }

    override fun onViewAttached(view: ArticleContract.View) {
        this.view = view
    }

    override fun onViewDetached() {
        subscriptionFactory.clear()
    }
}
