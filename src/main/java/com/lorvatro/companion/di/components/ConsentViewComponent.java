/*
 * Child component that fills a ConsentView's members and returns that same view.
 */
package com.lorvatro.companion.di.components;

import com.lorvatro.companion.ui.view.ConsentView;

public interface ConsentViewComponent {
  ConsentView inject(ConsentView consentView);
}
