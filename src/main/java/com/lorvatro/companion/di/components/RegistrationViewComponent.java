/*
 * Child component that fills a RegistrationView's members and returns that same view.
 */
package com.lorvatro.companion.di.components;

import com.lorvatro.companion.ui.view.RegistrationView;

public interface RegistrationViewComponent {
  RegistrationView inject(RegistrationView registrationView);
}
