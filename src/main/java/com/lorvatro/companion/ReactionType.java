/*
 * Groups the reaction names as lowercase string constants. The private constructor blocks
 * instances, so callers use only the static fields.
 */
package com.lorvatro.companion;

public class ReactionType {

    public static final String ANGRY = "angry";
    public static final String HAHA = "haha";
    public static final String LIKE = "like";
    public static final String LOVE = "love";
    public static final String SAD = "sad";
    public static final String WOW = "wow";

    private ReactionType(){}
}
