package com.lorvatro.companion;

import com.google.a.a.c_2;

public class UserVerificationResponseWrapper {

    @c_2(a = "data")
    private UserVerificationResponse response;

    public UserVerificationResponse getResponse() {
        return response;
    }
}
