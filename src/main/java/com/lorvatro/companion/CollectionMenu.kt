/*
 * Gson-mapped menu entry with optional name and image, a non-null slug, and a flag read from
 * "default".
 */
package com.lorvatro.companion

import com.google.gson.annotations.SerializedName

data class CollectionMenu(
    @SerializedName("name") val name: String?,
    @SerializedName("slug") val slug: String,
    @SerializedName("default") val isDefault: Boolean,
    @SerializedName("image") val image: String?
)
