/*
 * Callback reporting whether a login attempt failed or succeeded.
 */
package com.lorvatro.companion.util;

public interface OnLoginResult {

  void onLoginFailed();

  void onLoginSuccessful();
}
