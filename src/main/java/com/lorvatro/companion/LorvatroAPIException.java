package com.lorvatro.companion;

/** An error answer of the Lorvatro API, with the server's message. */
public class LorvatroAPIException extends RuntimeException {

    public LorvatroAPIException(String message) {
        super(message);
    }
}
