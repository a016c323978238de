/*
 * Carries a Tweet across an Android Parcel: writeToParcel calls write, and CREATOR calls read,
 * each with a fresh IdentityCollection. Each instance is preceded by an integer identity. A Tweet
 * already recorded is written as that identity alone, and read returns the stored object for it.
 * Fields are written as id, twitterId, publishedDate, lastUpdated, and read must consume them in
 * that same order.
 */
package com.lorvatro.companion

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Tweet$$Parcelable`
/**
 * Constructor for a Parcelable Tweet

 * @param tweet
 * *   The Tweet to wrap
 */
constructor(private val tweet: Tweet?) : Parcelable, ParcelWrapper<Tweet>
{
    // Returns the wrapped Tweet as given, which may be null.
    override fun getParcel(): Tweet?
    {
        return tweet
    }

    override fun describeContents(): Int
    {
        // Zero means the parcel carries no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int)
    {
        write(tweet, parcel, i, IdentityCollection())
    }

    companion object
    {

        @JvmField
        val CREATOR: Parcelable.Creator<`Tweet$$Parcelable`> = object : Parcelable.Creator<`Tweet$$Parcelable`>
        {
            override fun createFromParcel(parcel: Parcel): `Tweet$$Parcelable`
            {
                return `Tweet$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(i: Int): Array<`Tweet$$Parcelable`?>
            {
                return arrayOfNulls(i)
            }
        }

        @JvmStatic
        fun write(tweet: Tweet?, parcel: Parcel, i: Int, identities: IdentityCollection)
        {
            // Identity of this Tweet if it was already written in this pass. When unseen, this is
            // -1, so a new identity is assigned and the fields follow it.
            val existingId = identities.getKey(tweet)
            if (existingId != -1)
            {
                parcel.writeInt(existingId)
            } else
            {
                parcel.writeInt(identities.put(tweet))
                // The order of these writes must match the order of the constructor arguments read
                // below.
                parcel.writeString(tweet!!.id)
                parcel.writeString(tweet.twitterId)
                parcel.writeLong(tweet.publishedDate)
                parcel.writeString(tweet.lastUpdated)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identities: IdentityCollection): Tweet
        {
            val readInt = parcel.readInt()
            // If the identity was seen before, the finished object is returned. A slot that is
            // still reserved means this Tweet is still being built and refers to itself, so
            // reading stops with an exception.
            if (identities.containsKey(readInt))
            {
                if (!identities.isReserved(readInt))
                {
                    return identities.get(readInt) as Tweet
                } else
                {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
            }
            // A slot is reserved before the fields are read, so a nested reference to this
            // identity during construction hits the reserved check above.
            val reservedId = identities.reserve()
            val tweet = Tweet(
                    id = parcel.readString()!!,
                    twitterId = parcel.readString()!!,
                    publishedDate = parcel.readLong(),
                    lastUpdated = parcel.readString()!!
            )
            // Fill the reserved slot, then map the writer's identity to the same Tweet, so later
            // references to it resolve without rereading the fields.
            identities.put(reservedId, tweet)
            identities.put(readInt, tweet)
            return tweet
        }
    }
}
