package com.lorvatro.companion;

/** The "links" of a JW playlist (paging); the app reads none of them. */
public class PaginationLinks {
}
