/*
 * Shows the three top reactions for an item and a popup of selectable reactions, with the user's
 * own reaction drawn in its selected form. load must run first, because it sets the lateinit type,
 * id and slug that the selection calls read, and then it fetches the item's metadata.
 * onReactionSelection checks the login, removes any previous reaction through the manager and adds
 * the new one; choosing the current reaction again only removes it. currentReaction holds the
 * user's reaction string, which ReactionUtils maps to a drawable for comparison with the popup
 * entries.
 */
package com.lorvatro.companion.mvp

import com.lorvatro.companion.R
import com.lorvatro.companion.Reactions
import com.lorvatro.companion.analytics.Analytics
import com.lorvatro.companion.analytics.Events
import com.lorvatro.companion.manager.LoginManager
import com.lorvatro.companion.manager.MetaDataManager
import com.lorvatro.companion.util.CompositeSubscriptionFactory
import com.lorvatro.companion.util.ReactionUtils
import com.lorvatro.companion.util.StringUtil

import rx.functions.Action1

import timber.log.Timber

class TopReactionViewPresenter(private val metaDataManager: MetaDataManager,
                               private val loginManager: LoginManager,
                               private val analytics: Analytics) : TopReactionViewContract.Presenter {

    private lateinit var view: TopReactionViewContract.View
    private lateinit var type: String
    private lateinit var id: String
    private lateinit var slug: String
    private val subscriptionFactory = CompositeSubscriptionFactory()

    /**
     * Popup order: a position from the view indexes this array, so positions 0 to 5 map to these
     * drawables.
     */
    private val reactions = intArrayOf(
        R.drawable.ic_reaction_thumb, R.drawable.ic_reaction_explosion, R.drawable.ic_reaction_haha,
        R.drawable.ic_reaction_ball, R.drawable.ic_reaction_sad, R.drawable.ic_reaction_card
    )

    /**
     * The current user's reaction string, or null when the user has none.
     */
    private var currentReaction: String? = null

    /**
     * Maps the current reaction to its drawable and returns that drawable's position in reactions;
     * the result is -1 when there is no reaction or the drawable is not in the array.
     */
    private fun getCurrentReactionIndex(): Int {
        var index = -1
        currentReaction?.let {
            for (reaction in reactions.withIndex()) {
                if (reaction.value == ReactionUtils.getReactionDrawableRes(it)) {
                    index = reaction.index
                    break
                }
            }
        }
        return index
    }

    private fun setCurrentReaction(reactions: Reactions) {
        // An empty reaction string from the server is treated as no reaction.
        val user: String? = if (StringUtil.isNotEmpty(reactions.user)) reactions.user else null
        currentReaction = user
        updateReactions()
    }

    private fun setTopReactions(reactions: Reactions?) {
        reactions?.let {
            view.setTopReaction(ReactionUtils.getReactionDrawableRes(reactions.top))
            view.setSecondReaction(ReactionUtils.getReactionDrawableRes(reactions.second))
            view.setThirdReaction(ReactionUtils.getReactionDrawableRes(reactions.third))
        }
    }

    private fun updateReactions() {
        // Works on a copy so the base array keeps the unselected drawables. For example, if the
        // current reaction maps to the drawable at index 2, only that entry is replaced by its
        // selected variant.
        val reactionsList = reactions.toMutableList()

        currentReaction?.let {
            val iterator = reactionsList.listIterator()
            while (iterator.hasNext()) {
                val reaction = iterator.next()

                if (reaction == ReactionUtils.getReactionDrawableRes(it)) {
                    iterator.set(ReactionUtils.getReactionSelectedDrawableRes(reaction))
                }
            }
        }
        view.setReactionPopup(reactionsList.toIntArray())
    }

    override fun load(type: String, id: String, slug: String) {
        this.type = type
        this.id = id
        this.slug = slug

        val loadSubscription =
            metaDataManager.getMetaData(type, id)
                .subscribe(Action1 {
                    it?.let {
                        setTopReactions(it.reactions)
                        setCurrentReaction(it.reactions)
                    }
                }, Action1 {
                    Timber.e(it, "Error getting reactions")
                })

        subscriptionFactory.add(loadSubscription)
    }

    override fun onReactionSelected(reactionType: String) {
        // The local state and popup update at once, without waiting on the manager call.
        metaDataManager.addReaction(type, id, reactionType)
        currentReaction = reactionType
        updateReactions()
    }

    override fun onReactionSelection(position: Int) {
        subscriptionFactory.add(loginManager.currentUserID.subscribe(Action1 { userId ->
            val reactionString: String
            // A user who is not logged in is sent to login, and the login-error name is logged in
            // place of a reaction.
            if (StringUtil.isEmpty(userId)) {
                view.goToLoginScreen()
                reactionString = Events.NAME_LOGIN_ERROR
            } else {
                // Negative positions are ignored and nothing is logged.
                if (position < 0) return@Action1
                // Example: with the current reaction at position 2, tapping 2 removes it and
                // returns without logging; tapping 4 removes the old reaction, adds the one at 4
                // and logs it.
                reactionString = if (getCurrentReactionIndex() == position) {
                    onReactionUnselected()
                    return@Action1 /* reaction already present, removed */
                } else {
                    ReactionUtils.getReactionString(reactions[position])
                }
                onReactionUnselected()
                onReactionSelected(reactionString)
            }
            // The event carries the reaction name and the item slug.
            analytics.logEvent(Events.EVENT_PAGE_REACTION, null, reactionString, slug)
        }))
    }

    override fun onReactionUnselected() {
        // Does nothing when no reaction is set.
        currentReaction?.let {
            metaDataManager.removeReaction(type, id, it)
            currentReaction = null
            updateReactions()
        }
    }

    override fun onViewAttached(view: TopReactionViewContract.View) {
        this.view = view
    }

    override fun onViewDetached() {
        subscriptionFactory.clear()
    }
}
