package com.lorvatro.companion.mvp;

/** A screen part that shows the "My Lorvatro" collection and changes when the user is logged out. */
public interface MyLorvatroState {

  void myLorvatroLoggedOut();
}
