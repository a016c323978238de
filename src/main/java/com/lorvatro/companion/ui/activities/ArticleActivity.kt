/*
 * Shows one full article: header details above a WebView that renders the article page, with
 * sharing and full-screen web video. onCreate attaches itself to the injected presenter, then gets
 * its article either by asking the presenter to load a slug or by reading a whole Article passed
 * as an extra. setupViews fills the header, wires the share button and starts the page. The inner
 * MyChrome client moves web video into and out of a view on the window's decor view, saving and
 * restoring window state around it.
 */
package com.lorvatro.companion.ui.activities

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.lorvatro.companion.Article
import com.lorvatro.companion.CompanionApplication
import com.lorvatro.companion.R
import com.lorvatro.companion.di.modules.ArticleActivityModule
import com.lorvatro.companion.mvp.ArticleContract
import com.lorvatro.companion.ui.BasePresenterActivity
import com.lorvatro.companion.ui.view.TopReactionsView
import com.lorvatro.companion.util.LinkUtils
import com.lorvatro.companion.util.ResourceUtils
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ArticleActivity : BasePresenterActivity<ArticleContract.Presenter>(), ArticleContract.View {

    @Inject
    internal lateinit var picasso: Picasso
    @Inject
    internal lateinit var presenter: ArticleContract.Presenter
    @Inject
    internal lateinit var resourceUtils: ResourceUtils

    /**
     * Hands a link on the app's own site to DeeplinkActivity as the intent data, with a custom
     * enter animation.
     */
    private fun goToDeepLinkScreen(uri: Uri) {
        val intent = Intent(this, DeeplinkActivity::class.java)
        intent.data = uri
        startActivity(intent)
        overridePendingTransition(R.anim.activity_enter, R.anim.activity_hold)
    }

    /**
     * Same rule as the list row: a blank URL shows the logo directly, otherwise the logo covers
     * loading and failure.
     */
    private fun setArticleIcon(iconUrl: String?) {
        if (iconUrl != null && iconUrl.isNotEmpty()) {
            val placeHolder = ContextCompat.getDrawable(this, R.drawable.ic_lorvatro_logo)
            picasso.load(iconUrl)
                    .placeholder(placeHolder!!)
                    .error(placeHolder)
                    .fit()
                    .centerCrop()
                    .into(findViewById<View>(R.id.articleIcon) as ImageView)
        } else {
            (findViewById<View>(R.id.articleIcon) as ImageView).setImageResource(R.drawable.ic_lorvatro_logo)
        }
    }

    /**
     * Unlike the list row, this loads the article's content image rather than its cover image and
     * does not clip to the outline.
     */
    private fun setArticleImage(imageUrl: String?) {
        val picassoCreator: RequestCreator = when {
            imageUrl != null && imageUrl.isNotEmpty() -> picasso.load(imageUrl)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
            else -> picasso.load(R.drawable.placeholder)
        }
        picassoCreator
                .fit()
                .centerCrop()
                .into(findViewById<View>(R.id.articleImage) as ImageView)
    }

    private fun setupToolbar() {
        (findViewById<View>(R.id.toolbar) as Toolbar).setBackgroundColor(resources.getColor(R.color.white))
        (findViewById<View>(R.id.toolbar) as Toolbar).setNavigationIcon(R.drawable.ic_back)
        (findViewById<View>(R.id.toolbar) as Toolbar).setNavigationOnClickListener { finish() }
        window.statusBarColor = resources.getColor(R.color.md_grey_200)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebview(article: Article) {
        val webview = findViewById<View>(R.id.articleWebview) as WebView
        webview.loadUrl(article.articleUrl)
        webview.setOnTouchListener { _, event ->
            // Consume move events so the web view itself does not scroll
            event.action == MotionEvent.ACTION_MOVE
        }
        webview.isVerticalScrollBarEnabled = false
        webview.isHorizontalScrollBarEnabled = false
        webview.settings.javaScriptEnabled = true
        webview.settings.javaScriptCanOpenWindowsAutomatically = true
        webview.settings.setAppCacheEnabled(true)
        webview.webChromeClient = MyChrome()

        webview.webViewClient = object : WebViewClient() {
            // Returning true keeps the WebView from loading the link itself: own-site links go to
            // the deep link screen and any other link is offered to an external app through
            // ACTION_VIEW.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // A server redirect of the page being loaded stays in the web view
                if (request.isRedirect) return false
                if (LinkUtils.isLorvatroURL(resourceUtils, request.url)) goToDeepLinkScreen(request.url)
                else {
                    val i = Intent(Intent.ACTION_VIEW, request.url)
                    try {
                        startActivity(i)
                    } catch (e: ActivityNotFoundException) {
                        // no installed app opens this link: the article stays
                    }
                }
                return true
            }
        }
    }

    /**
     * The share text joins the site base URL, owner nickname and slug, so a nickname of team and a
     * slug of launch-notes give base/team/news/launch-notes. The chooser lets the user pick the
     * target app, and the share is logged through the presenter right after the chooser starts.
     */
    private fun shareArticle(article: Article) {
        val share = String.format("%s/%s/news/%s",
                resources.getString(R.string.string_url_lorvatro),
                article.ownerNickname,
                article.slug)
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_TEXT, share)
        startActivity(Intent.createChooser(sendIntent, resources.getString(R.string.label_share_this_video_using)))
        presenter.logShareArticle(article)
    }

    override fun getPresenter(): ArticleContract.Presenter = presenter

    /**
     * hideLoading and showLoading keep exactly one of the progress bar and the content container
     * visible.
     */
    override fun hideLoading() {
        (findViewById<View>(R.id.loadingView) as ProgressBar).visibility = View.GONE
        (findViewById<View>(R.id.articleContainer) as ConstraintLayout).visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_article)
        // Attaching comes first because loadArticle below may report back through this view.
        presenter.onViewAttached(this)
        setupToolbar()
        // A slug extra takes priority and is loaded through the presenter. Otherwise any extras
        // bundle must hold a full Article under ARTICLE_EXTRA, as ArticleHolder sends it, or the
        // cast fails. With no extras at all, the screen shows an error and closes.
        when {
            intent.getStringExtra(ArticleActivityKt.ARTICLE_SLUG_EXTRA) != null ->
                presenter.loadArticle(intent.getStringExtra(ArticleActivityKt.ARTICLE_SLUG_EXTRA))
            intent.extras != null ->
                setupViews(intent.extras!!.get(ArticleActivityKt.ARTICLE_EXTRA) as Article)
            else -> showError()
        }
    }

    /**
     * Builds a subcomponent from the application component plus ArticleActivityModule and injects
     * picasso, presenter and resourceUtils into this activity.
     */
    override fun setupActivityComponent() {
        val app = CompanionApplication.get(this)
        val appComponent = app.getAppComponent()
                .plus(ArticleActivityModule())
        appComponent.inject(this)
    }

    @SuppressLint("SetTextI18n")
    override fun setupViews(article: Article) {
        presenter.logArticle(article)
        (findViewById<View>(R.id.reaction_view) as TopReactionsView).load("article", article.id, article.slug)
        setArticleImage(article.articleContentImage)
        setArticleIcon(article.articleIcon)
        (findViewById<View>(R.id.articleIconName) as TextView).text = article.ownerDisplayName
        (findViewById<View>(R.id.articleTitle) as TextView).text = article.title
        val dateFormat = SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
        val date = Date(TimeUnit.SECONDS.toMillis(article.publishedDate))
        (findViewById<View>(R.id.articleDate) as TextView).text = dateFormat.format(date)
        (findViewById<View>(R.id.shareButton) as ImageButton).setOnClickListener { shareArticle(article) }
        setupWebview(article)
    }

    override fun showError() {
        // The toast is shown before finish, so the message still appears after the screen closes.
        Toast.makeText(this, R.string.error_generic, Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun showLoading() {
        (findViewById<View>(R.id.articleContainer) as ConstraintLayout).visibility = View.GONE
        (findViewById<View>(R.id.loadingView) as ProgressBar).visibility = View.VISIBLE
    }

    inner class MyChrome : WebChromeClient() {

        /**
         * Both fields are captured in onShowCustomView and written back in onHideCustomView, so
         * the window returns to its state before the video.
         */
        private var mOriginalSystemUiVisibility: Int = 0
        private var mOriginalOrientation: Int = 0

        override fun getDefaultVideoPoster(): Bitmap? {
            // No poster while no custom view is attached; during full screen, the placeholder
            // drawable is decoded as the poster bitmap.
            val result: Bitmap?
            if (mCustomView == null) result = null
            else {
                val res = applicationContext
                result = BitmapFactory.decodeResource(res.resources,
                        R.drawable.placeholder)
            }
            return result
        }

        override fun onHideCustomView() {
            (window.decorView as FrameLayout).removeView(this.mCustomView)
            this.mCustomView = null
            window.decorView.systemUiVisibility = mOriginalSystemUiVisibility
            requestedOrientation = mOriginalOrientation
            mCustomViewCallback!!.onCustomViewHidden()
            mCustomViewCallback = null
        }

        override fun onShowCustomView(paramView: View, paramCustomViewCallback: WebChromeClient.CustomViewCallback) {
            // A show request while a custom view is already attached hides the current one and
            // does not show the new view.
            if (mCustomView != null) {
                onHideCustomView()
                return
            }
            this.mCustomView = paramView
            // The current flags and orientation are saved before they change, so onHideCustomView
            // can restore them.
            mOriginalSystemUiVisibility = window.decorView.systemUiVisibility
            mOriginalOrientation = requestedOrientation
            mCustomViewCallback = paramCustomViewCallback
            (window.decorView as FrameLayout).addView(mCustomView, FrameLayout.LayoutParams(-1, -1))
            // The decor view's system UI flags are replaced with a fixed value for as long as the
            // custom view is shown.
            window.decorView.systemUiVisibility = 3846
        }

        /**
         * Non-null only while full-screen content is attached; getDefaultVideoPoster and
         * onShowCustomView both branch on it.
         */
        private var mCustomView: View? = null
        private var mCustomViewCallback: WebChromeClient.CustomViewCallback? = null
    }
}
