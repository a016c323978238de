/*
 * Child component that fills a UserPlaylistHolder's members and returns that same holder.
 */
package com.lorvatro.companion.di.components;

import com.lorvatro.companion.recyclerview.holder.UserPlaylistHolder;

public interface UserPlaylistHolderComponent {
  UserPlaylistHolder inject(UserPlaylistHolder userPlaylistHolder);
}
