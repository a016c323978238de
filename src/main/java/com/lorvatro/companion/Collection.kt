/*
 * Gson-mapped collection from JSON: its playlists, optional background and text colours, optional
 * name, and a required slug.
 */
package com.lorvatro.companion

import com.google.gson.annotations.SerializedName

data class Collection(
    @SerializedName("playlists") val playlists: List<CollectionBarItem>,
    @SerializedName("bg_color") val bgColor: String?,
    @SerializedName("text_color") val textColor: String?,
    @SerializedName("collection_name") val collectionName: String?,
    @SerializedName("collection_slug") val collectionSlug: String
)
