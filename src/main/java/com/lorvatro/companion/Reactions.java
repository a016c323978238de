package com.lorvatro.companion;

import com.google.a.a.c_2;

public class Reactions {
    @c_2(a = "count")
    private int count;
    @c_2(a = "user")
    private String user;
    @c_2(a = "top")
    private String top;
    @c_2(a = "second")
    private String second;

    @c_2(a = "third")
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
