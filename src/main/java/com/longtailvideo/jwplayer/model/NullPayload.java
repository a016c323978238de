/*
 * Declares an empty class with no fields or methods, so an instance conveys only its type.
 */
package com.longtailvideo.jwplayer.model;

public class NullPayload {
}
