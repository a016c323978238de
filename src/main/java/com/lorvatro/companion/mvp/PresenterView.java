/*
 * A marker interface with no members, which PlaylistViewContract.View extends.
 */
package com.lorvatro.companion.mvp;

public interface PresenterView {
}
