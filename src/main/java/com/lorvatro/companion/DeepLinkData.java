/*
 * Parceler-annotated holder of four slugs: playlist, video, collection and article.
 * DeepLinkData$$Parcelable writes and reads them in that constructor order. Any of them may be
 * null, since writeString and readString accept null.
 */
package com.lorvatro.companion;

import org.parceler.Parcel;

@Parcel
public class DeepLinkData {

    private String playlistSlug;
    private String videoSlug;
    private String collectionSlug;
    private String articleSlug;

    public DeepLinkData(String playlistSlug, String videoSlug, String collectionSlug, String articleSlug) {
        this.playlistSlug = playlistSlug;
        this.videoSlug = videoSlug;
        this.collectionSlug = collectionSlug;
        this.articleSlug = articleSlug;
    }

    public String getArticleSlug() {
        return articleSlug;
    }

    public String getCollectionSlug() {
        return collectionSlug;
    }

    public String getPlaylistSlug() {
        return playlistSlug;
    }

    public String getVideoSlug() {
        return videoSlug;
    }
}
