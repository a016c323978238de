/*
 * Checks sign-in fields. An email must be non-empty and match Android's address pattern after
 * trimming. A password must keep at least six characters once the spaces at its ends are removed.
 */
package com.lorvatro.companion.util;

import android.util.Patterns;

public final class ValidationUtils {

  // Firebase Authentication refuses shorter passwords (WEAK_PASSWORD)
  private static final int MIN_PASSWORD_LENGTH = 6;

  private ValidationUtils() {
  }

  public static boolean isValidEmail(String email) {
    return StringUtil.isNotEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
  }

  public static boolean isValidPassword(String password) {
    // For example, "  abcde  " trims to 5 characters and fails.
    return password != null && password.trim().length() >= MIN_PASSWORD_LENGTH;
  }
}
