package com.lorvatro.companion.ui.view;

/** Takes the text colour of the collection being shown. */
public interface CollectionStyle {

  void setTextColor(String color);
}
