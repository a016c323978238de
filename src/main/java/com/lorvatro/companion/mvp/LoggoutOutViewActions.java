/*
 * Single callback for a register-or-login action on a logged-out view.
 */
package com.lorvatro.companion.mvp;

public interface LoggoutOutViewActions {

  void onRegisterLoginClicked();
}
