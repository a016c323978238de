package com.lorvatro.companion.manager;

import com.lorvatro.companion.Reaction;
import com.lorvatro.companion.VideoMetadata;
import com.lorvatro.companion.network.service.LorvatroMediaService;
import com.lorvatro.companion.util.StringUtil;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class MetaDataManagerImpl implements MetaDataManager {

  private final LorvatroMediaService lorvatroMediaService;
  private final LoginManager loginManager;
  private final Scheduler main;
  // Reactions are sent one after the other, in the order asked (a changed reaction is a removal, then an addition)
  private final Scheduler.Worker serial = Schedulers.newThread().createWorker();

  public MetaDataManagerImpl(LorvatroMediaService lorvatroMediaService, LoginManager loginManager, Scheduler main) {
    this.lorvatroMediaService = lorvatroMediaService;
    this.loginManager = loginManager;
    this.main = main;
  }

  @Override
  public Observable<VideoMetadata> getMetaData(String type, String id) {
    return loginManager.getCurrentUserID()
        .flatMap(userId -> lorvatroMediaService.getVideoMetaData(type, id, StringUtil.isEmpty(userId) ? null : userId))
        .observeOn(main);
  }

  @Override
  public void addReaction(String type, String id, String reaction) {
    send(loginManager.getCurrentUserID()
        .filter(StringUtil::isNotEmpty)
        .flatMap(userId -> lorvatroMediaService.addReaction(type, id, userId, new Reaction(reaction))));
  }

  // The API keeps one reaction per user, so the reaction itself is not sent
  @Override
  public void removeReaction(String type, String id, String reaction) {
    send(loginManager.getCurrentUserID()
        .filter(StringUtil::isNotEmpty)
        .flatMap(userId -> lorvatroMediaService.removeReaction(type, id, userId)));
  }

  // Callers don't wait for the answer (the metadata after the change), so the request is subscribed here
  private void send(Observable<VideoMetadata> request) {
    serial.schedule(() -> request.toBlocking().subscribe(metadata -> { }, e -> Timber.e(e, "Error sending reaction")));
  }
}
