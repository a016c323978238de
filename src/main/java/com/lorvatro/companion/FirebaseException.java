package com.lorvatro.companion;

/** An error answer of Firebase Authentication; type is its code, e.g. EMAIL_EXISTS, INVALID_PASSWORD. */
public class FirebaseException extends RuntimeException {

    private final String type;

    public FirebaseException(String type, String message) {
        super(message);
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
