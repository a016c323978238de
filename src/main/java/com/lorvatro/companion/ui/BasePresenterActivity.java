/*
 * Activity base for screens backed by a presenter: the subclass supplies the presenter, and on
 * destroy the presenter is detached before the framework teardown runs.
 */
package com.lorvatro.companion.ui;

import android.os.Bundle;

import com.lorvatro.companion.mvp.BasePresenter;
import com.lorvatro.companion.mvp.PresenterView;

public abstract class BasePresenterActivity<T extends BasePresenter> extends BaseActivity
    implements PresenterView {

  protected abstract T getPresenter();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override protected void onDestroy() {
    getPresenter().onViewDetached();
    super.onDestroy();
  }
}
