/*
 * Static helpers for the app's language choice, kept in the default SharedPreferences under one
 * key. Entries come from a string-array resource in a code-hyphen-label form such as "en-English";
 * labels, picker positions and the default all derive from that array. getDefaultLanguage resolves
 * a saved choice first, then the device locale, then a fixed fallback.
 */
package com.lorvatro.companion.preferences;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import com.lorvatro.app.R;
import com.lorvatro.companion.util.StringUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class LanguagePreferences {

  private static final String LANGUAGE_PREFERENCE = "pref_user_default_language";

  private static final String DEFAULT_LANGUAGE = "en-English";

  public static String[] getAvailableLanguageLabels(Resources resources) {
    String[] availableLanguages = getAvailableLanguages(resources);
    String[] availableLanguageLabels = new String[availableLanguages.length];
    // Takes the text after the last hyphen: "en-English" splits to ["en", "English"], giving
    // "English"; an entry with no hyphen is kept whole.
    for (int i = 0; i < availableLanguages.length; i++) {
      String[] langKeyParts = availableLanguages[i].split("-");
      availableLanguageLabels[i] = langKeyParts[langKeyParts.length - 1];
    }
    return availableLanguageLabels;
  }

  public static String[] getAvailableLanguages(Resources resources) {
    return resources.getStringArray(R.array.languages);
  }

  public static String getDefaultLanguage(Context context, Resources resources) {
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    String savedDefaultLanguage = preferences.getString(LANGUAGE_PREFERENCE, null);
    String defaultLanguage = null;
    if (StringUtil.isEmpty(savedDefaultLanguage)) {
      String defaultLocaleLang = Locale.getDefault().getLanguage();
      String[] availableLanguages = resources.getStringArray(R.array.languages);
      for (String availableLang : availableLanguages) {
        // contains is a substring test, so the first entry holding the locale code anywhere wins;
        // for example, locale "en" matches "en-English".
        if (availableLang.contains(defaultLocaleLang)) {
          defaultLanguage = availableLang;
          break;
        }
      }
    } else {
      defaultLanguage = savedDefaultLanguage;
    }
    // Only this fallback is persisted; a locale match is worked out again on each call until some
    // value is saved.
    if (StringUtil.isEmpty(defaultLanguage)) {
      defaultLanguage = DEFAULT_LANGUAGE;
      saveCurrentLanguage(context, defaultLanguage);
    }
    return defaultLanguage;
  }

  public static int getDefaultLanguagePickerPosition(Context context, Resources resources) {
    String current = getDefaultLanguage(context, resources);
    List<String> languages = Arrays.asList(getAvailableLanguages(resources));
    // Returns -1 when the current language is not an entry of the array, for instance a saved
    // value no longer in the resource.
    return languages.indexOf(current);
  }

  /**
   * commit writes synchronously, so the choice is stored before returning; the annotation silences
   * the lint warning that prefers apply.
   */
  @SuppressLint("ApplySharedPref")
  public static void saveCurrentLanguage(Context c, String language) {
    PreferenceManager.getDefaultSharedPreferences(c).edit().putString(LANGUAGE_PREFERENCE, language).commit();
  }
}
