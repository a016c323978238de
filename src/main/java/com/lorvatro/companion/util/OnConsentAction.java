/*
 * Callbacks for a back action and a register action with a subscribe flag.
 */
package com.lorvatro.companion.util;

public interface OnConsentAction {

  void onBackClicked();

  void onRegisterClicked(boolean subscribe);
}
