/*
 * Fills one article row of a RecyclerView and turns a tap on it into navigation to the full
 * article screen. The init block injects the Picasso loader and analytics logger that bind later
 * needs. bind starts the image loads, sets the title, owner and date text, and installs a click
 * listener that opens ArticleActivity with the whole Article as an extra and then logs the click.
 */
package com.lorvatro.companion.recyclerview.holder

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorvatro.companion.Article
import com.lorvatro.companion.CompanionApplication
import com.lorvatro.companion.R
import com.lorvatro.companion.analytics.Analytics
import com.lorvatro.companion.analytics.Events
import com.lorvatro.companion.ui.activities.ArticleActivity
import com.lorvatro.companion.ui.activities.ArticleActivityKt
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ArticleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @Inject
    lateinit var picasso: Picasso
    @Inject
    lateinit var analytics: Analytics

    /**
     * Injection has to finish before bind runs, since picasso and analytics are lateinit and would
     * throw if read first.
     */
    init {
        val app = CompanionApplication.get(itemView.context)
        app.getAppComponent().inject(this)
    }

    private fun setArticleIcon(iconUrl: String?) {
        // A null or empty URL skips Picasso and shows the logo directly; otherwise the logo serves
        // as both the loading and the error image.
        if (iconUrl != null && iconUrl.isNotEmpty()) {
            val placeHolder = ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.ic_lorvatro_logo)

            picasso.load(iconUrl)
                    .placeholder(placeHolder!!)
                    .error(placeHolder)
                    .fit()
                    .centerCrop()
                    .into(itemView.findViewById<View>(R.id.articleIcon) as ImageView)
        } else {
            (itemView.findViewById<View>(R.id.articleIcon) as ImageView).setImageResource(R.drawable.ic_lorvatro_logo)
        }
    }

    private fun setArticleImage(imageUrl: String?) {
        val picassoCreator: RequestCreator = when {
            // With no URL the placeholder drawable still goes through Picasso, so fit and
            // centerCrop scale it the same way as a real image.
            imageUrl != null && imageUrl.isNotEmpty() -> picasso.load(imageUrl)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
            else -> picasso.load(R.drawable.placeholder)
        }

        picassoCreator.fit().centerCrop().into(itemView.findViewById<View>(R.id.articleImage) as ImageView)
        (itemView.findViewById<View>(R.id.articleImage) as ImageView).clipToOutline = true
    }

    fun bind(article: Article) {

        setArticleImage(article.articleCoverImage)
        setArticleIcon(article.articleIcon)

        (itemView.findViewById<View>(R.id.articleTitle) as TextView).text = article.title
        (itemView.findViewById<View>(R.id.articleContainer) as ConstraintLayout).setOnClickListener {
            val intent = Intent(itemView.context, ArticleActivity::class.java)
            // ArticleActivity reads this Article back in its second onCreate branch, which runs
            // only when no slug extra is present.
            intent.putExtra(ArticleActivityKt.ARTICLE_EXTRA, article)
            itemView.context.startActivity(intent)
            analytics.logEvent(Events.EVENT_NAVIGATION_ARTICLE_CLICK, article.id, article.title, article.slug)
        }
        (itemView.findViewById<View>(R.id.articleIconName) as TextView).text = String.format("%s |", article.ownerDisplayName)
        // publishedDate is in seconds, so toMillis turns 1500 into 1500000 before the Date is
        // built; the text follows the device's default locale.
        val dateFormat = SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
        (itemView.findViewById<View>(R.id.articleDate) as TextView).text = dateFormat.format(Date(TimeUnit.SECONDS.toMillis(article.publishedDate)))
    }
}
