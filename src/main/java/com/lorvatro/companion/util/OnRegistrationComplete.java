/*
 * Callback receiving the RegistrationInfo once a registration completes.
 */
package com.lorvatro.companion.util;

import com.lorvatro.companion.RegistrationInfo;

public interface OnRegistrationComplete {

  void onRegistrationComplete(RegistrationInfo registrationInfo);
}
