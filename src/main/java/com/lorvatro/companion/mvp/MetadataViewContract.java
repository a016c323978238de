package com.lorvatro.companion.mvp;

public interface MetadataViewContract {

  interface View extends PresenterView {

    void setViewCount(String count);
  }

  // MetadataView attaches itself as a PresenterView
  interface Presenter extends BasePresenter<PresenterView> {

    void load(String videoId);
  }
}
