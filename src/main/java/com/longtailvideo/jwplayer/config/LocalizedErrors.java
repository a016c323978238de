/*
 * Builds a JSON object of localized player error messages from string resources, shaped as
 * {language: {"errors": {errorTypeName: message}}} for the current default locale. The Context is
 * held weakly, and toJson returns an empty object once it has been collected or if building the
 * JSON throws.
 */
package com.longtailvideo.jwplayer.config;

import android.content.Context;

import com.longtailvideo.jwplayer.errors.ErrorType;
import com.longtailvideo.jwplayer.utils.JsonSerializable;
import com.longtailvideo.jwplayer.resources.ResourceIds.ErrorStrings;

import java.lang.ref.WeakReference;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extracts errors from android resources and converts them to JSON
 */
public final class LocalizedErrors implements JsonSerializable {

    /**
     * Weak, so this object does not keep the Context alive.
     */
    private final WeakReference<Context> contextRef;

    public LocalizedErrors(Context context) {
        contextRef = new WeakReference<>(context);
    }

    private static String getStringOrNull(Context context, int resId) {
        String res = context.getString(resId);
        // An empty resource string becomes null, and JSONObject.put with a null value removes the
        // key, so that error type is left out of "errors".
        if (res.isEmpty()) {
            return null;
        }

        return res;
    }

    @Override
    public final JSONObject toJson() {
        try {
            Context context = contextRef.get();
            if (context == null) {
                return new JSONObject();
            }


            JSONObject object = new JSONObject();
            // Read on every call, so a later change of default locale is reflected, e.g. "en" as
            // the top-level key.
            String language = Locale.getDefault().getLanguage();
            JSONObject jspLang = new JSONObject();
            JSONObject errors = new JSONObject();

            errors.put(ErrorType.badConnection.name(), getStringOrNull(context, ErrorStrings.jw_error_bad_connection));
            errors.put(ErrorType.cantLoadPlayer.name(), getStringOrNull(context, ErrorStrings.jw_error_cant_load_player));
            errors.put(ErrorType.cantPlayVideo.name(), getStringOrNull(context, ErrorStrings.jw_error_cant_play_video));
            errors.put(ErrorType.liveStreamDown.name(), getStringOrNull(context, ErrorStrings.jw_error_live_stream_down));
            errors.put(ErrorType.protectedContent.name(), getStringOrNull(context, ErrorStrings.jw_error_protected_content));
            errors.put(ErrorType.technicalError.name(), getStringOrNull(context, ErrorStrings.jw_error_technical_error));

            jspLang.put("errors", errors);
            object.put(language, jspLang);

            return object;
        } catch (JSONException e) {
        }

        // Reached only when a JSONException is swallowed by the catch above.
        return new JSONObject();
    }
}
