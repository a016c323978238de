/*
 * Drives the add-to-playlist dialog: it lists the user's playlists, adds a video to one of them,
 * or creates a playlist and adds the video to it. requestPlaylistItems decides whether creation is
 * allowed by setting canCreatePlaylist, which onCreatePlaylistClicked reads. Each operation chains
 * manager observables with flatMap, turning a duplicate video or a failed creation into
 * PlaylistException so the error callback can pick a specific warning. All subscriptions are
 * gathered and cleared when the view detaches.
 */
package com.lorvatro.companion.mvp

import com.lorvatro.companion.UserPlaylistItem
import com.lorvatro.companion.Video
import com.lorvatro.companion.analytics.Analytics
import com.lorvatro.companion.analytics.Events
import com.lorvatro.companion.manager.UserPlaylistManager
import com.lorvatro.companion.util.CollectionUtils
import com.lorvatro.companion.util.CompositeSubscriptionFactory
import com.lorvatro.companion.util.StringUtil

import rx.Observable
import rx.functions.Action1

import timber.log.Timber

class PlaylistDialogPresenter(val userPlaylistManager: UserPlaylistManager,
                              val analytics: Analytics) : PlaylistDialogContract.Presenter {
    /**
     * Creation is allowed only while the user has fewer than this many playlists.
     */
    private val USER_PLAYLIST_LIMIT = 10

    private lateinit var view: PlaylistDialogContract.View
    private val subscriptionFactory = CompositeSubscriptionFactory()
    /**
     * Starts false, so the create button shows the limit warning until requestPlaylistItems has
     * returned fewer than USER_PLAYLIST_LIMIT playlists.
     */
    private var canCreatePlaylist = false

    override fun addVideoToPlaylist(video: Video, playlistItem: UserPlaylistItem) {
        // Membership is checked first; if the video is already in the playlist, the chain fails
        // with PlaylistException and no add is attempted.
        val playlistSubscription = userPlaylistManager.isVideoInPlaylist(playlistItem.id, video.id)
            .flatMap {
                if (!it) userPlaylistManager.addVideoToPlaylist(video.id, playlistItem.id)
                else Observable.error(PlaylistException())
            }
            .subscribe(Action1 {
                // A completed call can still report failure through isSuccessful, which shows the
                // generic error and logs nothing.
                if (!it.isSuccessful) {
                    view.showUpdatePlaylistError()
                    return@Action1
                }
                Timber.d("Added video to playlists")
                analytics.logEvent(Events.EVENT_ADD_TO_PLAYLIST, null, video.name, null)
                view.showSuccess()
            }, Action1 {
                Timber.e(it, "Error adding video to playlists")
                // PlaylistException here means a duplicate; any other throwable gets the generic
                // error.
                if (it is PlaylistException) view.showExistsInPlaylistWarning()
                else view.showUpdatePlaylistError()
            })
        subscriptionFactory.add(playlistSubscription)
    }

    override fun createAndAddToPlaylist(video: Video, playlistTitle: String) {
        // An empty title shows a warning without calling the manager.
        if (StringUtil.isNotEmpty(playlistTitle)) {
            val playlistSubscription = userPlaylistManager.createNewPlaylist(playlistTitle)
                .flatMap {
                    if (it.isSuccessful) {
                        // Creation is logged as soon as it succeeds, even if the add that follows
                        // fails.
                        analytics.logEvent(Events.EVENT_PLAYLIST_CREATE, null, playlistTitle, null)
                        // The video goes into the first playlist item of the creation response; if
                        // that list is empty, first() throws, and the chain ends in the generic
                        // error.
                        userPlaylistManager.addVideoToPlaylist(video.id, it.playlistItem.first().id)
                    }
                    else Observable.error(PlaylistException())
                }
                .subscribe(Action1 {
                    if (it.isSuccessful) {
                        view.showSuccess()
                        analytics.logEvent(Events.EVENT_ADD_TO_PLAYLIST, null, video.name, null)
                    }
                    else view.showUpdatePlaylistError()
                }, Action1 {
                    Timber.e(it, "Error creating new playlist")

                    // PlaylistException here means the creation step itself failed.
                    if (it is PlaylistException) view.showCreatePlaylistError()
                    else view.showUpdatePlaylistError()
                })
            subscriptionFactory.add(playlistSubscription)
        }
        else {
            view.showEmptyPlaylistTitleWarning()
        }
    }

    override fun onCreatePlaylistClicked() {
        if (canCreatePlaylist) view.showCreatePlaylistView()
        else view.showMaxPlaylistReachedWarning()
    }

    override fun onViewAttached(view: PlaylistDialogContract.View) {
        this.view = view
    }

    override fun onViewDetached() {
        subscriptionFactory.clear()
    }

    override fun requestPlaylistItems() {
        val playlistSubscription = userPlaylistManager.userPlaylists
            .subscribe(Action1 {
                // Example: with 7 playlists they are shown and creation is allowed; with 10 or
                // more they are shown and the flag keeps its previous value; an empty result
                // allows creation without updating the list.
                if (CollectionUtils.isNotEmpty(it)) {
                    view.updatePlaylistItems(it)

                    if (it.size < USER_PLAYLIST_LIMIT)
                        canCreatePlaylist = true
                } else {
                    canCreatePlaylist = true
                }
            }, Action1 {
                Timber.e(it, "Error loading user playlists")
                view.showUpdatePlaylistError()
            })

        subscriptionFactory.add(playlistSubscription)
    }
}
