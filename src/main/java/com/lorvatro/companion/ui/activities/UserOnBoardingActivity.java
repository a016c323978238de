/*
 * Runs the sign-in and sign-up screen. A register tab holds a ViewFlipper that switches between a
 * registration form and a consent page, and a login tab holds a LoginView. User actions from these
 * views go to the injected presenter, which drives the screen back through the View methods here,
 * such as showConsentScreen, showRegisterScreen, showLoading and showToast. The activity finishes
 * with RESULT_OK after a successful login and with RESULT_CANCELED when the toolbar back arrow is
 * pressed.
 */
package com.lorvatro.companion.ui.activities;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvatro.companion.CompanionApplication;
import com.lorvatro.companion.R;
import com.lorvatro.companion.di.modules.LoginActivityModule;
import com.lorvatro.companion.mvp.UserOnBoardingContract;
import com.lorvatro.companion.ui.BasePresenterActivity;
import com.lorvatro.companion.ui.view.ConsentView;
import com.lorvatro.companion.ui.view.LoginView;
import com.lorvatro.companion.ui.view.RegistrationView;
import com.lorvatro.companion.util.OnConsentAction;
import com.lorvatro.companion.util.OnLoginResult;
import com.lorvatro.companion.util.StringUtil;

public class UserOnBoardingActivity extends BasePresenterActivity<UserOnBoardingContract.Presenter> implements UserOnBoardingContract.View {

  @BindView(R.id.view_register_container) protected ViewFlipper viewFlipperRegisterContainer;
  @BindView(R.id.registration_view) protected RegistrationView registrationView;
  @BindView(R.id.consent_view) protected ConsentView consentView;
  @BindView(R.id.view_login_container) protected LoginView viewLoginContainer;
  @BindView(R.id.button_register_tab) protected Button buttonRegisterTab;
  @BindView(R.id.button_login_tab) protected Button buttonLoginTab;

  @BindView(com.lorvatro.android_client.R.id.toolbar) protected Toolbar toolbar;

  @BindView(R.id.progressbar_registration) protected View loading;

  /**
   * Set by UserOnBoardingActivity_MembersInjector through setupActivityComponent. It is null until
   * then, so onCreate's getPresenter() calls need injection to have happened first or they throw
   * NullPointerException.
   */
  protected UserOnBoardingContract.Presenter presenter;

  @Override public void hideLoading() {
    loading.setVisibility(View.GONE);
  }

  @Override
  protected UserOnBoardingContract.Presenter getPresenter() {
    return presenter;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);
    ButterKnife.bind(this);

    setupViews();

    toolbar.setBackgroundColor(getResources().getColor(R.color.white));

    // setStatusBarColor exists only from API 21 (Lollipop), so older devices keep the default
    // status bar colour.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      getWindow().setStatusBarColor(getResources().getColor(R.color.md_grey_200));
    }
    toolbar.setNavigationIcon(R.drawable.ic_back);
    // The back arrow leaves without a login and reports RESULT_CANCELED to the caller.
    toolbar.setNavigationOnClickListener(v -> {
      setResult(RESULT_CANCELED);
      finish();
    });

    // The view is attached before the intent message is forwarded, so the presenter can already
    // call back into this activity when it handles that message.
    getPresenter().onViewAttached(this);

    if(getIntent() != null) {
      String registrationMessage = getIntent().getStringExtra("registration_message");
      // Only a message that StringUtil.isNotEmpty accepts is passed on; a missing extra is
      // skipped.
      if(StringUtil.isNotEmpty(registrationMessage)) {
        getPresenter().onRegistrationMessageProvided(registrationMessage);
      }
    }
  }

  private void setupViews() {
    // Wires each child view's callbacks once. Registration and consent actions go to the
    // presenter, while a successful login finishes the activity directly without involving it.
    registrationView.addOnRegistrationCompleteListener(registrationInfo -> {
      getPresenter().onRegistrationComplete(registrationInfo);
    });
    consentView.addOnConsentActionListener(new OnConsentAction() {
      @Override public void onBackClicked() {
        UserOnBoardingActivity.this.presenter.onConsentBackClicked();
      }

      @Override public void onRegisterClicked(boolean subscribe) {
        UserOnBoardingActivity.this.presenter.onConsentRegisterClicked(subscribe);
      }
    });
    viewLoginContainer.addOnLoginResultListener(new OnLoginResult() {
      @Override public void onLoginFailed() {
      }

      @Override public void onLoginSuccessful() {
        finishActivityLoginSuccessful();
      }
    });
  }

  /**
   * Also reachable from the presenter through the View contract; RESULT_OK lets the starting
   * activity tell a login apart from the cancel path.
   */
  @Override public void finishActivityLoginSuccessful() {
    setResult(RESULT_OK);
    finish();
  }

  @Override
  public void showToast(int resourceString) {
    Toast.makeText(this, getResources().getString(resourceString), Toast.LENGTH_SHORT).show();
  }

  @Override
  public void showToast(String message) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
  }

  /**
   * Shows the register flipper, hides the login view and colours this tab blue-800 while greying
   * the other; onLoginTabClicked is the exact mirror of this.
   */
  @OnClick(R.id.button_register_tab)
  protected void onRegisterTabClicked() {

    viewFlipperRegisterContainer.setVisibility(View.VISIBLE);
    viewLoginContainer.setVisibility(View.GONE);

    buttonRegisterTab.setTextColor(getResources().getColor(R.color.md_blue_800));
    buttonLoginTab.setTextColor(getResources().getColor(R.color.md_grey_900));
  }

  @OnClick(R.id.button_login_tab)
  protected void onLoginTabClicked() {

    viewFlipperRegisterContainer.setVisibility(View.GONE);
    viewLoginContainer.setVisibility(View.VISIBLE);

    buttonRegisterTab.setTextColor(getResources().getColor(R.color.md_grey_900));
    buttonLoginTab.setTextColor(getResources().getColor(R.color.md_blue_800));
    // Analytics are logged on every login-tab tap, repeated taps included, while the register tab
    // logs nothing.
    presenter.logLoginAnalytics();
  }

  @Override
  protected void setupActivityComponent() {
    // Extends the app component with LoginActivityModule and injects this activity, which is what
    // fills presenter.
    CompanionApplication.get(this)
        .getAppComponent()
        .plus(new LoginActivityModule())
        .inject(this);
  }

  @Override public void showConsentScreen() {
    // Child 1 slides in from the right as the forward step. showRegisterScreen returns to child 0
    // with mirrored animations, so going back slides the other way.
    viewFlipperRegisterContainer.setInAnimation(this, R.anim.slide_in_right);
    viewFlipperRegisterContainer.setOutAnimation(this, R.anim.slide_out_left);
    viewFlipperRegisterContainer.setDisplayedChild(1);
  }

  @Override public void showLoading() {
    loading.setVisibility(View.VISIBLE);
  }

  @Override public void showRegisterScreen() {
    viewFlipperRegisterContainer.setInAnimation(this, R.anim.slide_in_left);
    viewFlipperRegisterContainer.setOutAnimation(this, R.anim.slide_out_right);
    viewFlipperRegisterContainer.setDisplayedChild(0);
  }
}
