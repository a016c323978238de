package com.lorvatro.companion

import android.os.Parcel
import android.os.Parcelable

import org.parceler.a_2
import org.parceler.d_2
import org.parceler.e_2

class `Tweet$$Parcelable`
/**
 * Constructor for a Parcelable Tweet

 * @param tweet
 * *   The Tweet to wrap
 */
constructor(private val tweet: Tweet?) : Parcelable, d_2<Tweet>
{
    override fun getParcel(): Tweet?
    {
        return tweet
    }

    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int)
    {
        write(tweet, parcel, i, a_2())
    }

    companion object
    {

        @JvmField
        val CREATOR: Parcelable.Creator<`Tweet$$Parcelable`> = object : Parcelable.Creator<`Tweet$$Parcelable`>
        {
            override fun createFromParcel(parcel: Parcel): `Tweet$$Parcelable`
            {
                return `Tweet$$Parcelable`(read(parcel, a_2()))
            }

            override fun newArray(i: Int): Array<`Tweet$$Parcelable`?>
            {
                return arrayOfNulls(i)
            }
        }

        @JvmStatic
        fun write(tweet: Tweet?, parcel: Parcel, i: Int, identities: a_2)
        {
            val existingId = identities.b(tweet)
            if (existingId != -1)
            {
                parcel.writeInt(existingId)
            } else
            {
                parcel.writeInt(identities.a(tweet))
                parcel.writeString(tweet!!.id)
                parcel.writeString(tweet.twitterId)
                parcel.writeLong(tweet.publishedDate)
                parcel.writeString(tweet.lastUpdated)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identities: a_2): Tweet
        {
            val readInt = parcel.readInt()
            if (identities.a(readInt))
            {
                if (!identities.b(readInt))
                {
                    return identities.c(readInt) as Tweet
                } else
                {
                    throw e_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
            }
            val reservedId = identities.a()
            val tweet = Tweet(
                    id = parcel.readString(),
                    twitterId = parcel.readString(),
                    publishedDate = parcel.readLong(),
                    lastUpdated = parcel.readString()
            )
            identities.a(reservedId, tweet)
            identities.a(readInt, tweet)
            return tweet
        }
    }
}
