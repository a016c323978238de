package com.lorvatro.companion

import com.google.a.a.c_2

data class Collection(
    @c_2(a = "playlists") val playlists: List<CollectionBarItem>,
    @c_2(a = "bg_color") val bgColor: String?,
    @c_2(a = "text_color") val textColor: String?,
    @c_2(a = "collection_name") val collectionName: String?,
    @c_2(a = "collection_slug") val collectionSlug: String
)
