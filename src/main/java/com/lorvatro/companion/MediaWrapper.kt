/*
 * Holds one ViewType value under the name data.
 */
package com.lorvatro.companion

data class MediaWrapper(
        val data: ViewType
)
