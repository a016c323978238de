/*
 * Presents email and password fields, a login button, a progress bar and a forgot-password link,
 * and turns taps into calls on an injected presenter. It also implements the
 * LoginViewContract.View methods for errors, toasts, loading and the enabled state. Setup inflates
 * the layout, binds child views and listeners with Butter Knife, then injects the presenter
 * through a subcomponent built with LoginViewModule. The presenter is attached when the view joins
 * a window and detached when it leaves. A successful login goes to one optional OnLoginResult
 * listener, and editing a field clears that field's error.
 */
package com.lorvatro.companion.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvatro.companion.CompanionApplication;
import com.lorvatro.companion.R;
import com.lorvatro.companion.di.modules.LoginViewModule;
import com.lorvatro.companion.mvp.LoginViewContract;
import com.lorvatro.companion.util.OnLoginResult;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Displays fields to accept user input along with a button to attempt a login
 */

public class LoginView extends LinearLayout implements LoginViewContract.View {

    @BindView(R.id.textinput_login_email)
    protected TextInputLayout inputLayoutEmail;

    @BindView(R.id.textinput_login_password)
    protected TextInputLayout inputLayoutPassword;

    @BindView(R.id.edittext_login_email)
    protected TextInputEditText editTextEmail;

    @BindView(R.id.edittext_login_password)
    protected TextInputEditText editTextPassword;

    @BindView(R.id.button_login)
    protected Button buttonLogin;

    @BindView(R.id.progressbar_login)
    protected ProgressBar progressBarLogin;

    @BindView(R.id.textview_forgot_password)
    protected TextView textViewForgotPassword;

    @Inject
    protected LoginViewContract.Presenter presenter;

    /**
     * Holds only one listener. It is null until set, and a later addOnLoginResultListener call
     * replaces the earlier one.
     */
    private OnLoginResult onLoginResult;

    public LoginView(Context context) {
        super(context, null);

        setup();
    }

    public LoginView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        setup();
    }

    /**
     * Order matters here. The layout must be inflated into this view before ButterKnife.bind can
     * find the child views, and inputLayoutPassword is only set once binding has run.
     */
    private void setup() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_login, this, true);
        ButterKnife.bind(this);

        // Injection runs during construction, so the presenter is already set when the window
        // attach callbacks use it.
        CompanionApplication.get(getContext()).getAppComponent()
                .plus(new LoginViewModule())
                .inject(this);

        //Override default password field typeface
        inputLayoutPassword.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/LorvatroSans_Rg.ttf"));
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

    public void addOnLoginResultListener(OnLoginResult onLoginResult) {
        this.onLoginResult = onLoginResult;
    }

    @OnClick(R.id.button_login)
    public void onLoginClicked() {
        // String.valueOf gives the text "null" for a null Editable rather than throwing. Checking
        // the values is left to the presenter.
        presenter.onLoginClicked(String.valueOf(editTextEmail.getText()), String.valueOf(editTextPassword.getText()));
    }

    @OnTextChanged({R.id.edittext_login_email})
    public void onEmailChanged(CharSequence sequence) {
        // Any edit clears the error shown under the email field.
        inputLayoutEmail.setError(null);
    }

    @OnTextChanged({R.id.edittext_login_password})
    public void onPasswordChanged(CharSequence sequence) {
        inputLayoutPassword.setError(null);
    }

    @OnClick(R.id.textview_forgot_password)
    public void onForgotPasswordClicked() {
        presenter.onSendPasswordResetClicked(String.valueOf(editTextEmail.getText()));
    }

    @Override
    public void notifyLoginSuccessful() {
        // Does nothing when no listener was added.
        if (onLoginResult != null) onLoginResult.onLoginSuccessful();
    }

    @Override
    public void finishActivity() {
        // In any context other than an Activity, the call has no effect.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    @Override
    public void showPasswordResetDialog() {
        // The email text is read when Yes is pressed, not when the dialog opens. Cancel has no
        // callback.
        new MaterialDialog.Builder(getContext())
                .title(R.string.label_reset_password)
                .content(R.string.label_send_password_reset_email)
                .positiveText(R.string.label_yes)
                .negativeText(R.string.label_cancel)
                .onPositive((dialog, which) -> presenter.onSendPasswordResetConfirmation(String.valueOf(editTextEmail.getText())))
                .show();
    }

    @Override
    public void showToast(final int resId) {
        Toast.makeText(getContext(), getResources().getString(resId), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void disableLoginFields() {
        // The TextInputLayout containers are disabled, not the edit texts directly, and the
        // forgot-password link stays clickable.
        inputLayoutEmail.setEnabled(false);
        inputLayoutPassword.setEnabled(false);
        buttonLogin.setEnabled(false);
    }

    @Override
    public void enableLoginFields() {
        inputLayoutEmail.setEnabled(true);
        inputLayoutPassword.setEnabled(true);
        buttonLogin.setEnabled(true);
    }

    @Override
    public void showEmailError(final int resId) {
        inputLayoutEmail.setError(getResources().getString(resId));
    }

    @Override
    public void showPasswordError(final int resId) {
        inputLayoutPassword.setError(getResources().getString(resId));
    }

    @Override
    public void showLoading() {
        // VISIBLE and GONE are the constants inherited from View.
        progressBarLogin.setVisibility(VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBarLogin.setVisibility(GONE);
    }

}
