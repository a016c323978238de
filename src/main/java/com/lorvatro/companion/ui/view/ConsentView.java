/*
 * Shows the consent step of registration: a WebView whose URL the presenter supplies, a marketing
 * checkbox, and back and register buttons. Setup inflates the layout, injects the presenter and
 * routes each widget event to it; the presenter answers through completeRegistration and
 * showRegistrationScreen, which this view passes on to the single OnConsentAction listener. The
 * presenter is attached in onAttachedToWindow and detached in onDetachedFromWindow, not in setup.
 */
package com.lorvatro.companion.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.lorvatro.companion.CompanionApplication;
import com.lorvatro.companion.R;
import com.lorvatro.companion.di.modules.ConsentViewModule;
import com.lorvatro.companion.mvp.ConsentViewContract;
import com.lorvatro.companion.util.OnConsentAction;

/**
 * Last step of the registration: the marketing information and the consent to it.
 */
public class ConsentView extends LinearLayout implements ConsentViewContract.View {

  protected ConsentViewContract.Presenter presenter;

  private WebView webView;
  private OnConsentAction listener;

  public ConsentView(Context context) {
    super(context);
    setup();
  }

  public ConsentView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setup();
  }

  private void setup() {
    setOrientation(VERTICAL);
    LayoutInflater.from(getContext()).inflate(R.layout.view_consent, this, true);
    webView = findViewById(R.id.webview_consent);

    // Each lambda below reads presenter when its event fires, so injection here has to finish
    // before the user can touch the widgets.
    CompanionApplication.get(getContext()).getAppComponent().plus(new ConsentViewModule()).inject(this);

    CheckBox checkBoxMarketing = findViewById(R.id.checkbox_consent_marketing);
    // Reports every change with the new checked state, so the presenter always holds the latest
    // choice.
    checkBoxMarketing.setOnCheckedChangeListener(
        (button, checked) -> presenter.onMarketingConsentChecked(checked));
    findViewById(R.id.button_consent_back).setOnClickListener(view -> presenter.onBackClicked());
    findViewById(R.id.button_consent_register).setOnClickListener(view -> presenter.onRegisterClicked());
  }

  public void addOnConsentActionListener(OnConsentAction listener) {
    this.listener = listener;
  }

  @Override
  public void completeRegistration(boolean consent) {
    // Hands the presenter's consent result on; without a listener it is dropped.
    if (listener != null) {
      listener.onRegisterClicked(consent);
    }
  }

  @Override
  public void loadUrl(String url) {
    webView.loadUrl(url);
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
  public void showRegistrationScreen() {
    // Relays the presenter's request to return to the previous registration screen as the
    // listener's back action.
    if (listener != null) {
      listener.onBackClicked();
    }
  }
}
