/*
 * Child component that fills a VideoItemHolder's members and returns that same holder.
 */
package com.lorvatro.companion.di.components;

import com.lorvatro.companion.recyclerview.holder.VideoItemHolder;

public interface VideoItemComponent {
  VideoItemHolder inject(VideoItemHolder videoItemHolder);
}
