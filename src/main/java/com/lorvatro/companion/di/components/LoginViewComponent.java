/*
 * Child component that fills a LoginView's members and returns that same view.
 */
package com.lorvatro.companion.di.components;

import com.lorvatro.companion.ui.view.LoginView;

public interface LoginViewComponent {
  LoginView inject(LoginView loginView);
}
