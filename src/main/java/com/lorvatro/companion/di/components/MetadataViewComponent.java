/*
 * Child component that fills a MetadataView's members and returns that same view.
 */
package com.lorvatro.companion.di.components;

import com.lorvatro.companion.ui.view.MetadataView;

public interface MetadataViewComponent {
  MetadataView inject(MetadataView metadataView);
}
