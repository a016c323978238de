/*
 * Child component that fills a CollectionBar's members and returns that same view.
 */
package com.lorvatro.companion.di.components;

import com.lorvatro.companion.ui.view.CollectionBar;

public interface CollectionHolderComponent {
  CollectionBar inject(CollectionBar collectionBar);
}
