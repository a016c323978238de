package com.lorvatro.companion.mvp

import com.lorvatro.companion.UserPlaylistItem
import com.lorvatro.companion.Video
import com.lorvatro.companion.analytics.Analytics
import com.lorvatro.companion.manager.UserPlaylistManager
import com.lorvatro.companion.util.CollectionUtils
import com.lorvatro.companion.util.CompositeSubscriptionFactory
import com.lorvatro.companion.util.StringUtil

import e.c.b_2

import f.a.a_2

class PlaylistDialogPresenter(val userPlaylistManager: UserPlaylistManager,
                              val analytics: Analytics) : PlaylistDialogContract.Presenter {
    private val USER_PLAYLIST_LIMIT = 10

    private lateinit var view: PlaylistDialogContract.View
    private val subscriptionFactory = CompositeSubscriptionFactory()
    private var canCreatePlaylist = false

    override fun addVideoToPlaylist(video: Video, playlistItem: UserPlaylistItem) {
        val playlistSubscription = userPlaylistManager.isVideoInPlaylist(playlistItem.id, video.id)
            .c {
                if (!it) userPlaylistManager.addVideoToPlaylist(video.id, playlistItem.id)
                else e.e_2.a(PlaylistException())
            }
            .a(b_2 {
                a_2.a("Added video to playlists")
                analytics.logEvent("page_playlist_add", null, video.name, null)
                view.showSuccess()
            }, b_2 {
                a_2.b(it, "Error adding video to playlists")
                if (it is PlaylistException) view.showExistsInPlaylistWarning()
                else view.showUpdatePlaylistError()
            })
        subscriptionFactory.add(playlistSubscription)
    }

    override fun createAndAddToPlaylist(video: Video, playlistTitle: String) {
        if (StringUtil.isNotEmpty(playlistTitle)) {
            val playlistSubscription = userPlaylistManager.createNewPlaylist(playlistTitle)
                .c {
                    if (it.isSuccessful) {
                        analytics.logEvent("page_playlist_create", null, playlistTitle, null)
                        userPlaylistManager.addVideoToPlaylist(video.id, it.playlistItem.first().id)
                    }
                    else e.e_2.a(PlaylistException())
                }
                .a(b_2 {
                    if (it.isSuccessful) {
                        view.showSuccess()
                        analytics.logEvent("page_playlist_add", null, video.name, null)
                    }
                    else view.showUpdatePlaylistError()
                }, b_2 {
                    a_2.b(it, "Error creating new playlist")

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
            .a(b_2 {
                if (CollectionUtils.isNotEmpty(it)) {
                    view.updatePlaylistItems(it)

                    if (it.size < USER_PLAYLIST_LIMIT)
                        canCreatePlaylist = true
                } else {
                    view.showGenericError()
                }
            }, b_2 {
                a_2.b(it, "Error loading user playlists")
                view.showUpdatePlaylistError()
            })

        subscriptionFactory.add(playlistSubscription)
    }
}
