/*
 * Attach and detach lifecycle that each presenter contract here extends.
 */
package com.lorvatro.companion.mvp;

public interface BasePresenter<T extends PresenterView> {

  void onViewAttached(T view);

  void onViewDetached();
}
