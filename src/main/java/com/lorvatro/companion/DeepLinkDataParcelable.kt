/*
 * The shared IdentityCollection is the state that ties the object together. In write, an instance
 * seen before is written only as its earlier id. In read, that id is resolved to the same object,
 * so identity survives a round trip. The order of fields in write and read must stay identical, or
 * the strings land in the wrong slugs.
 */
package com.lorvatro.companion

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * The Parcelable that Parcels.wrap/unwrap look up for a DeepLinkData, written as Parceler would generate it
 */
class `DeepLinkData$$Parcelable`
constructor(private val deepLinkData: DeepLinkData?) : Parcelable, ParcelWrapper<DeepLinkData>
{
    override fun getParcel(): DeepLinkData?
    {
        return deepLinkData
    }

    override fun describeContents(): Int
    {
        // No file descriptors are written, so there are no content flags.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int)
    {
        write(deepLinkData, parcel, i, IdentityCollection())
    }

    companion object
    {

        @JvmField
        val CREATOR: Parcelable.Creator<`DeepLinkData$$Parcelable`> = object : Parcelable.Creator<`DeepLinkData$$Parcelable`>
        {
            override fun createFromParcel(parcel: Parcel): `DeepLinkData$$Parcelable`
            {
                // Each parcel read starts with a fresh IdentityCollection, so ids are only
                // meaningful within one parcel.
                return `DeepLinkData$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(i: Int): Array<`DeepLinkData$$Parcelable`?>
            {
                return arrayOfNulls(i)
            }
        }

        @JvmStatic
        fun write(deepLinkData: DeepLinkData?, parcel: Parcel, i: Int, identities: IdentityCollection)
        {
            // getKey gives -1 for an instance not yet recorded. For example, writing the same
            // instance twice yields its id and four strings the first time, and only that id the
            // second time.
            val existingId = identities.getKey(deepLinkData)
            if (existingId != -1)
            {
                parcel.writeInt(existingId)
            } else
            {
                // The new id is written before the fields so that read can register the object
                // under the same number.
                parcel.writeInt(identities.put(deepLinkData))
                parcel.writeString(deepLinkData!!.playlistSlug)
                parcel.writeString(deepLinkData.videoSlug)
                parcel.writeString(deepLinkData.collectionSlug)
                parcel.writeString(deepLinkData.articleSlug)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identities: IdentityCollection): DeepLinkData
        {
            // This int is either a back-reference to an object already read or a fresh id that is
            // followed by four strings.
            val readInt = parcel.readInt()
            if (identities.containsKey(readInt))
            {
                // A reserved, still-unfilled id means the object is referenced while it is being
                // built, which cannot be resolved, so reading stops with an exception.
                if (!identities.isReserved(readInt))
                {
                    return identities.get(readInt) as DeepLinkData
                } else
                {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
            }
            // Reserving first lets a nested read of the same object be detected as a loop.
            val reservedId = identities.reserve()
            // Kotlin evaluates arguments left to right, so the strings are read in exactly the
            // order write wrote them.
            val deepLinkData = DeepLinkData(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
            identities.put(reservedId, deepLinkData)
            // Storing under the id from the parcel makes later back-references to it resolve to
            // this instance.
            identities.put(readInt, deepLinkData)
            return deepLinkData
        }
    }
}
