/*
 * Shows up to three reaction icons supplied by a presenter and, on tap, a popup row of reactions
 * to choose from below the view. The presenter is injected during construction. The view attaches
 * itself to it at once, again on each window attach, and detaches on window detach. load passes
 * the item's type, id and slug to the presenter, which calls back the set methods; a chosen popup
 * entry is reported by its index in the array last given to setReactionPopup. The optional
 * MetadataActions from bind hears when the popup opens and closes.
 */
package com.lorvatro.companion.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.lorvatro.companion.CompanionApplication;
import com.lorvatro.companion.R;
import com.lorvatro.companion.di.modules.TopReactionViewModule;
import com.lorvatro.companion.mvp.TopReactionViewContract;
import com.lorvatro.companion.ui.activities.UserOnBoardingActivity;
import com.lorvatro.companion.util.ReactionUtils;

/**
 * The three most given reactions of a video or article; a tap opens the reactions to choose from.
 */
public class TopReactionsView extends LinearLayout implements TopReactionViewContract.View {

  protected TopReactionViewContract.Presenter presenter;

  private ImageView imageViewTop;
  private ImageView imageViewSecond;
  private ImageView imageViewThird;
  private int[] reactionPopup;
  private MetadataActions actions;

  public TopReactionsView(Context context) {
    super(context);
    setup();
  }

  public TopReactionsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setup();
  }

  private void setup() {
    LayoutInflater.from(getContext()).inflate(R.layout.view_top_reactions, this, true);
    imageViewTop = findViewById(R.id.imageview_top_reaction);
    imageViewSecond = findViewById(R.id.imageview_second_reaction);
    imageViewThird = findViewById(R.id.imageview_third_reaction);

    // Injection fills presenter, so it must run before the click listener and the attach call
    // below can use it.
    CompanionApplication.get(getContext()).getAppComponent().plus(new TopReactionViewModule()).inject(this);

    setOnClickListener(view -> showReactionPopup());
    presenter.onViewAttached(this);
  }

  public void bind(MetadataActions actions) {
    this.actions = actions;
  }

  public void load(String type, String id, String slug) {
    presenter.load(type, id, slug);
  }

  @Override
  public void goToLoginScreen() {
    // Acts only when the context is itself an Activity, so a wrapped context does nothing; the
    // result comes back with request code 2.
    if (getContext() instanceof Activity) {
      final Intent intent = new Intent(getContext(), UserOnBoardingActivity.class);
      intent.putExtra("registration_message",
          getResources().getString(R.string.label_please_register_or_login_to_use_this_feature));
      ((Activity) getContext()).startActivityForResult(intent, 2);
      ((Activity) getContext()).overridePendingTransition(R.anim.activity_enter, R.anim.activity_hold);
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.onViewAttached(this);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    presenter.onViewDetached();
  }

  @Override
  public void setTopReaction(int drawable) {
    setReaction(imageViewTop, drawable);
  }

  @Override
  public void setSecondReaction(int drawable) {
    setReaction(imageViewSecond, drawable);
  }

  @Override
  public void setThirdReaction(int drawable) {
    setReaction(imageViewThird, drawable);
  }

  @Override
  public void setReactionPopup(int[] drawables) {
    reactionPopup = drawables;
  }

  private void setReaction(ImageView imageView, int drawable) {
    // A drawable id of 0 means the slot has no reaction and hides its icon.
    if (drawable == 0) {
      imageView.setVisibility(GONE);
    } else {
      imageView.setImageResource(drawable);
      imageView.setVisibility(VISIBLE);
    }
  }

  private void showReactionPopup() {
    // No popup appears until the presenter has supplied the reaction list.
    if (reactionPopup == null) {
      return;
    }
    LinearLayout row = new LinearLayout(getContext());
    row.setBackgroundResource(R.color.white);
    PopupWindow popup = new PopupWindow(row, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
    for (int i = 0; i < reactionPopup.length; i++) {
      // Copy of the loop index for the lambda, reported to the presenter as the chosen position.
      final int index = i;
      ImageView reaction = (ImageView) LayoutInflater.from(getContext())
          .inflate(R.layout.view_reaction_popup_item, row, false);
      reaction.setImageResource(reactionPopup[i]);
      reaction.setContentDescription(ReactionUtils.getReactionString(reactionPopup[i]));
      reaction.setOnClickListener(view -> {
        // Dismissing also fires the dismiss listener, so reactionsClosedAction runs after a
        // selection too.
        popup.dismiss();
        presenter.onReactionSelection(index);
      });
      row.addView(reaction);
    }
    popup.setOnDismissListener(() -> {
      if (actions != null) {
        actions.reactionsClosedAction();
      }
    });
    // The open callback runs before the popup is shown; the close callback runs on any dismissal.
    if (actions != null) {
      actions.reactionsOpenAction();
    }
    popup.showAsDropDown(this);
  }
}
