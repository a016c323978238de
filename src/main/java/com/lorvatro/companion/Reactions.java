/*
 * Holds a reaction summary that Gson reads from JSON: an int count and four strings under the keys
 * "user", "top", "second" and "third". It has plain getters and setters and no logic.
 */
package com.lorvatro.companion;

import com.google.gson.annotations.SerializedName;

public class Reactions {
    /**
     * A primitive int, so a missing "count" key leaves 0.
     */
    @SerializedName("count")
    private int count;
    @SerializedName("user")
    private String user;
    @SerializedName("top")
    private String top;
    @SerializedName("second")
    private String second;

    /**
     * Like the other string fields, stays null when its key is absent from the JSON.
     */
    @SerializedName("third")
    private String third;


    public int getCount() {
        return count;
    }

    public String getSecond() {
        return second;
    }

    public String getThird() {
        return third;
    }

    public String getTop() {
        return top;
    }

    public String getUser() {
        return user;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public void setThird(String third) {
        this.third = third;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
