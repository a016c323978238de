/*
 * Wraps Firebase Analytics so callers can log named events and set user properties. Each logEvent
 * overload writes a Timber debug line, builds a Bundle of parameters and passes it to the
 * FirebaseAnalytics instance fetched from the context at construction.
 */
package com.lorvatro.companion.analytics

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import timber.log.Timber

class Analytics(context: Context) {
    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /**
     * Sends the event with an empty parameter bundle.
     */
    fun logEvent(event: String) {
        Timber.d("event: %s", event)
        val bundle = Bundle()
        firebaseAnalytics.logEvent(event, bundle)
    }

    /**
     * Sends exactly one parameter, using the caller's name as the bundle key.
     */
    fun logEvent(event: String, name: String, value: String) {
        Timber.d("event: %s name: %s value: %s", event, name, value)
        val bundle = Bundle()
        bundle.putString(name, value)
        firebaseAnalytics.logEvent(event, bundle)
    }

    @JvmOverloads
    fun logEvent(event: String, id: String?, name: String?, slug: String?, owner: String? = null) {
        Timber.d("event: %s item_id: %s item_name: %s item_slug: %s", event, id, name, slug)
        val bundle = Bundle()
        if (id != null) {
            bundle.putString(Events.PARAM_ITEM_ID, id)
        }
        if (name != null) {
            bundle.putString(Events.PARAM_ITEM_NAME, name)
        }
        if (slug != null) {
            bundle.putString(Events.PARAM_ITEM_SLUG, slug)
        }
        if (owner != null) {
            bundle.putString(Events.PARAM_ITEM_OWNER, owner)
        }
        firebaseAnalytics.logEvent(event, bundle)
    }

    fun setAuthenticatedUser(authenticated: Boolean) {
        // User properties are strings, so the flag is stored as "1" or "0".
        firebaseAnalytics.setUserProperty(Events.PROP_LORVATRO_USER, (if (authenticated) 1 else 0).toString())
    }

    fun setUserLanguage(language: String) {
        firebaseAnalytics.setUserProperty(Events.PROP_USER_LANGUAGE, language)
    }

    fun setUserRegion(region: String) {
        firebaseAnalytics.setUserProperty(Events.PROP_USER_REGION, region)
    }
}
