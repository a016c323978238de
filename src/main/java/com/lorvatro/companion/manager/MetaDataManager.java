package com.lorvatro.companion.manager;

import com.lorvatro.companion.VideoMetadata;

import rx.Observable;

/** Views and reactions of a video or an article (type "video" / "article"). */
public interface MetaDataManager {

  /** The metadata, with the current user's own reaction when logged in. */
  Observable<VideoMetadata> getMetaData(String type, String id);

  /** Sends the logged-in user's reaction. */
  void addReaction(String type, String id, String reaction);

  /** Removes the logged-in user's reaction. */
  void removeReaction(String type, String id, String reaction);
}
