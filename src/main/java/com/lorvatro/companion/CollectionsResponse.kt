/*
 * Top-level Gson response holding the menu entries from "menu" and the collections list.
 */
package com.lorvatro.companion

import com.google.gson.annotations.SerializedName

data class CollectionsResponse(
    @SerializedName("menu") val menus: List<CollectionMenu>,
    @SerializedName("collections") val collections: List<Collection>
)
