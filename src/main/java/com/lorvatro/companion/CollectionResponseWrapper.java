/*
 * Gson model of a response with a Collection under data and a region string beside it; either is
 * null when absent.
 */
package com.lorvatro.companion;

import com.google.gson.annotations.SerializedName;

public class CollectionResponseWrapper {

    @SerializedName("data")
    private Collection collection;
    @SerializedName("region")
    private String region;

    public Collection getCollection() {
        return collection;
    }

    public String getRegion() {
        return region;
    }
}
