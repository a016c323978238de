package com.lorvatro.companion.ui.view;

/** A card that shows the feed's footer image under its content. */
public interface CardFooter {

  void applyFooterImage(String url);
}
