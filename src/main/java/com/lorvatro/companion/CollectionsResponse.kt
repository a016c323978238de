package com.lorvatro.companion

import com.google.a.a.c_2

data class CollectionsResponse(
    @c_2(a = "menu") val menus: List<CollectionMenu>,
    @c_2(a = "collections") val collections: List<Collection>
)
