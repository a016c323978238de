/*
 * Toolbar that inflates a search field and search icon into itself, shows a back navigation icon
 * and a menu whose clear action starts hidden. Callers reach the field and icon through the
 * getters and switch the clear action themselves with the show and hide methods.
 */
package com.lorvatro.companion.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.lorvatro.companion.R;

/**
 * Toolbar holding the search field, its search icon and a clear action.
 */
public class SearchBar extends Toolbar {

  private EditText editTextSearch;
  private View searchIcon;

  public SearchBar(Context context) {
    super(context);
    setup();
  }

  public SearchBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    setup();
  }

  private void setup() {
    LayoutInflater.from(getContext()).inflate(R.layout.view_search_bar, this, true);
    editTextSearch = findViewById(R.id.edittext_search);
    searchIcon = findViewById(R.id.imageview_search_icon);
    setNavigationIcon(R.drawable.ic_back);
    inflateMenu(R.menu.menu_search);
    // Depends on inflateMenu having run, since it looks up action_clear in that menu.
    hideClearTextIcon();
  }

  public void clearText() {
    // A null text empties the field, and watchers on the field see this as an ordinary edit.
    editTextSearch.setText(null);
  }

  public EditText getEditTextSearch() {
    return editTextSearch;
  }

  public View getSearchIcon() {
    return searchIcon;
  }

  public void hideClearTextIcon() {
    getMenu().findItem(R.id.action_clear).setVisible(false);
  }

  public void showClearTextIcon() {
    getMenu().findItem(R.id.action_clear).setVisible(true);
  }
}
