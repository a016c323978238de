/*
 * Switches the app language by building a Context whose configuration carries the chosen locale,
 * which also becomes the JVM default. setLocale reapplies the stored language, and setNewLocale
 * saves a new one first. Both return a new context, and the caller has to use it in place of the
 * old one for the language to show.
 */
package com.lorvatro.companion.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.lorvatro.companion.preferences.LanguagePreferences;

import java.util.Locale;

/** Applies the app language kept by LanguagePreferences ("<code>-<label>", e.g. "en-English"). */
public final class LocaleManager {

  private LocaleManager() {
  }

  public static Context setLocale(Context context) {
    return updateResources(context, LanguagePreferences.getDefaultLanguage(context, context.getResources()));
  }

  public static Context setNewLocale(Context context, String language) {
    LanguagePreferences.saveCurrentLanguage(context, language);
    return updateResources(context, language);
  }

  public static Locale getLocale(Resources resources) {
    // Takes the first entry of the configuration's locale list.
    return resources.getConfiguration().getLocales().get(0);
  }

  private static Context updateResources(Context context, String language) {
    // Only the part before the first hyphen is used, so "en-English" gives Locale("en"). A value
    // without a hyphen is used whole.
    Locale locale = new Locale(language.split("-")[0]);
    Locale.setDefault(locale);
    Configuration configuration = new Configuration(context.getResources().getConfiguration());
    configuration.setLocale(locale);
    return context.createConfigurationContext(configuration);
  }
}
