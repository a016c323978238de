package com.lorvatro.companion.mvp

import com.lorvatro.companion.Article
import com.lorvatro.companion.analytics.Analytics
import com.lorvatro.companion.network.service.LorvatroMediaService
import com.lorvatro.companion.util.CompositeSubscriptionFactory

import e.h_2
import e.c.b_2

import f.a.a_2

class ArticlePresenter(private val lorvatroMediaService: LorvatroMediaService,
                       private val analytics: Analytics,
                       private val main: h_2) : ArticleContract.Presenter {

    private lateinit var view: ArticleContract.View
    private val subscriptionFactory = CompositeSubscriptionFactory()

    override fun loadArticle(id: String?) {
        view.showLoading()

        val articleSubscription = lorvatroMediaService.getMedia(id)
            .e { mediaWrapper -> mediaWrapper.data as Article }
            .a(main)
            .a(b_2 {
                view.setupViews(it)
                view.hideLoading()
            }, b_2 {
                view.showError()
                a_2.b(it, "Error retrieving article")
            })

        subscriptionFactory.add(articleSubscription)
    }

    override fun logArticle(article: Article) {
        analytics.logEvent("view_item", article.id, article.title, article.slug, article.ownerNickname)
    }

    override fun logShareArticle(article: Article) {
        analytics.logEvent("share", article.id, article.title, article.slug)
    }

    override fun onViewAttached(view: ArticleContract.View) {
        this.view = view
    }

    override fun onViewDetached() {
        subscriptionFactory.clear()
    }
}
