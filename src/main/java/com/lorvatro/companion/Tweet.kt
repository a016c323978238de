package com.lorvatro.companion

import com.google.a.a.c_2

import org.parceler.Parcel

@Parcel
data class Tweet (
    val id: String,
    @c_2(a = "twitter_id") val twitterId: String,
    @c_2(a = "pubdate") val publishedDate: Long,
    @c_2(a = "last_updated") val lastUpdated: String
) : ViewType() {
    override fun getViewType(): Int { return 10 }
    override fun getDiffId(): String { return id }

}
