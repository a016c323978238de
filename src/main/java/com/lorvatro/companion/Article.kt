/*
 * Gson model of an article that is also Serializable. As a ViewType, it reports the fixed view
 * type 9 and uses its server id for list diffing.
 */
package com.lorvatro.companion

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Article(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String?,
    @SerializedName("slug") val slug: String,
    @SerializedName("owner_nickname") val ownerNickname: String?,
    @SerializedName("owner_display_name") val ownerDisplayName: String?,
    @SerializedName("url") val articleUrl: String,
    @SerializedName("icon") val articleIcon: String?,
    @SerializedName("cover_image") val articleCoverImage: String?,
    @SerializedName("content_image") val articleContentImage: String?,
    @SerializedName("pubdate") val publishedDate: Long
) : ViewType(), Serializable {
    /**
     * Fixed at 9, unlike Video, which returns 0.
     */
    override fun getViewType(): Int { return 9 }
    /**
     * Two articles with the same id are treated as the same item when diffing.
     */
    override fun getDiffId(): String { return id }
}
