/*
 * Binds UserOnBoardingActivity's annotated fields to views in its layout and connects the two tab
 * buttons to their click handlers. The constructor looks up every field's view and fails at once
 * if one is absent or of the wrong type. unbind reverses this by clearing the fields and click
 * listeners, and may run only once.
 */
package com.lorvatro.companion.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvatro.companion.R;
import com.lorvatro.companion.ui.view.ConsentView;
import com.lorvatro.companion.ui.view.LoginView;
import com.lorvatro.companion.ui.view.RegistrationView;

public class UserOnBoardingActivity_ViewBinding implements Unbinder {
  private UserOnBoardingActivity target;

  /**
   * The tab buttons are kept so unbind can remove their click listeners: view7f09004c is the
   * register tab and view7f090047 is the login tab.
   */
  private View view7f09004c;

  private View view7f090047;

  public UserOnBoardingActivity_ViewBinding(UserOnBoardingActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public UserOnBoardingActivity_ViewBinding(final UserOnBoardingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another class.
    target.viewFlipperRegisterContainer = Utils.findRequiredViewAsType(source, R.id.view_register_container, "field 'viewFlipperRegisterContainer'", ViewFlipper.class);
    target.registrationView = Utils.findRequiredViewAsType(source, R.id.registration_view, "field 'registrationView'", RegistrationView.class);
    target.consentView = Utils.findRequiredViewAsType(source, R.id.consent_view, "field 'consentView'", ConsentView.class);
    target.viewLoginContainer = Utils.findRequiredViewAsType(source, R.id.view_login_container, "field 'viewLoginContainer'", LoginView.class);
    view = Utils.findRequiredView(source, R.id.button_register_tab, "field 'buttonRegisterTab' and method 'onRegisterTabClicked'");
    target.buttonRegisterTab = Utils.castView(view, R.id.button_register_tab, "field 'buttonRegisterTab'", Button.class);
    view7f09004c = view;
    // DebouncingOnClickListener drops a click that follows too closely after one already handled,
    // so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterTabClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_login_tab, "field 'buttonLoginTab' and method 'onLoginTabClicked'");
    target.buttonLoginTab = Utils.castView(view, R.id.button_login_tab, "field 'buttonLoginTab'", Button.class);
    view7f090047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginTabClicked();
      }
    });
    // The toolbar id comes from the com.lorvatro.android_client R class, while the other ids come
    // from com.lorvatro.companion.
    target.toolbar = Utils.findRequiredViewAsType(source, com.lorvatro.android_client.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loading = Utils.findRequiredView(source, R.id.progressbar_registration, "field 'loading'");
  }

  @Override
  public void unbind() {
    UserOnBoardingActivity target = this.target;
    // A second unbind throws here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewFlipperRegisterContainer = null;
    target.registrationView = null;
    target.consentView = null;
    target.viewLoginContainer = null;
    target.buttonRegisterTab = null;
    target.buttonLoginTab = null;
    target.toolbar = null;
    target.loading = null;

    view7f09004c.setOnClickListener(null);
    view7f09004c = null;
    view7f090047.setOnClickListener(null);
    view7f090047 = null;
  }
}
