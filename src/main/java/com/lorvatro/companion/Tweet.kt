/*
 * Parceler-annotated tweet record mapped from JSON by Gson. As a ViewType, it reports view type 10
 * and uses its own id as the diff id.
 */
package com.lorvatro.companion

import com.google.gson.annotations.SerializedName

import org.parceler.Parcel

@Parcel
data class Tweet (
    val id: String,
    @SerializedName("twitter_id") val twitterId: String,
    @SerializedName("pubdate") val publishedDate: Long,
    @SerializedName("last_updated") val lastUpdated: String
) : ViewType() {
    override fun getViewType(): Int { return 10 }
    override fun getDiffId(): String { return id }

}
