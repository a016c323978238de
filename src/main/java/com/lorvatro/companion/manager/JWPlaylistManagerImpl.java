package com.lorvatro.companion.manager;

import com.lorvatro.companion.JWPlaylist;
import com.lorvatro.companion.network.service.JWPlayerService;

import rx.Observable;
import rx.Scheduler;

import okhttp3.ResponseBody;

public class JWPlaylistManagerImpl implements JWPlaylistManager {

  private final JWPlayerService jwPlayerService;
  private final Scheduler main;
  private final Scheduler io;

  public JWPlaylistManagerImpl(JWPlayerService jwPlayerService, Scheduler main, Scheduler io) {
    this.jwPlayerService = jwPlayerService;
    this.main = main;
    this.io = io;
  }

  /** The raw ad schedule; the argument is the JW ad schedule id. */
  @Override
  public Observable<ResponseBody> getAdvertising(String url) {
    return jwPlayerService.getAdvertising(url).subscribeOn(io).observeOn(main);
  }

  /** The related-videos playlist at a video's recommendations URL. */
  @Override
  public Observable<JWPlaylist> getRelatedPlaylistVideos(String jwPlaylistId) {
    return jwPlayerService.getRelatedPlaylist(jwPlaylistId).subscribeOn(io).observeOn(main);
  }
}
