/*
 * Forwards each change of the watched field's text, as a String, to the one listener set last.
 * While no listener is set, changes are dropped. The before and after callbacks do nothing, so the
 * listener sees the text right after each edit.
 */
package com.lorvatro.companion.util;

import android.text.Editable;
import android.text.TextWatcher;

/** A TextWatcher that hands each new text of the search field to one listener. */
public class DelegatingOnQueryTextListener implements TextWatcher {

  private OnQueryTextChangedListener listener;

  public void setOnQueryTextChangedListener(OnQueryTextChangedListener listener) {
    this.listener = listener;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    if (listener != null) {
      listener.onQueryTextChanged(s.toString());
    }
  }

  @Override
  public void afterTextChanged(Editable s) {
  }

  public interface OnQueryTextChangedListener {
    void onQueryTextChanged(String text);
  }
}
