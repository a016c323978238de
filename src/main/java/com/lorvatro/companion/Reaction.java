/*
 * Wraps one reaction name, which Gson writes under the "reaction" key. It can only be set through
 * the constructor and has no getter.
 */
package com.lorvatro.companion;

import com.google.gson.annotations.SerializedName;

public class Reaction {

    @SerializedName("reaction")
    private String reaction;

    public Reaction(String reaction) {
        this.reaction = reaction;
    }
}
