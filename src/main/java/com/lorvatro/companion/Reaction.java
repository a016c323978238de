package com.lorvatro.companion;

import com.google.a.a.c_2;

public class Reaction {

    @c_2(a = "reaction")
    private String reaction;

    public Reaction(String reaction) {
        this.reaction = reaction;
    }
}
