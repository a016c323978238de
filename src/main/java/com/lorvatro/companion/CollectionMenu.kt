package com.lorvatro.companion

import com.google.a.a.c_2

data class CollectionMenu(
    @c_2(a = "name") val name: String?,
    @c_2(a = "slug") val slug: String,
    @c_2(a = "default") val isDefault: Boolean,
    @c_2(a = "image") val image: String?
)
