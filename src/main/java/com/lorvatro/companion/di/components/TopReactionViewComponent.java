/*
 * Child component that fills a TopReactionsView's members and returns that same view.
 */
package com.lorvatro.companion.di.components;

import com.lorvatro.companion.ui.view.TopReactionsView;

public interface TopReactionViewComponent {
  TopReactionsView inject(TopReactionsView topReactionsView);
}
