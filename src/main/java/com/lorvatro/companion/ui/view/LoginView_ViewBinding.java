/*
 * Wires LoginView's annotated fields and handlers to views inside a source view. Each required
 * view is looked up by id and cast, with a message naming the field and method if it is missing or
 * of the wrong type. Text watchers forward text changes to the email and password handlers, and
 * debouncing click listeners forward taps to the login and forgot-password handlers. The views and
 * listeners are kept so unbind can detach them and null the target's fields, and unbind may run
 * only once.
 */
package com.lorvatro.companion.ui.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvatro.companion.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class LoginView_ViewBinding implements Unbinder {
  /**
   * This becomes null after unbind, which is how a second unbind is detected.
   */
  private LoginView target;

  /**
   * Kept so unbind removes exactly the watchers added here.
   */
  private View editTextEmailView;
  private TextWatcher editTextEmailTextWatcher;
  private View editTextPasswordView;
  private TextWatcher editTextPasswordTextWatcher;
  private View buttonLoginView;
  private View textViewForgotPasswordView;

  public LoginView_ViewBinding(LoginView target) {
    // The view serves both as the target and as the root searched for child views.
    this(target, target);
  }

  public LoginView_ViewBinding(final LoginView target, View source) {
    this.target = target;

    View view;
    target.inputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.textinput_login_email, "field 'inputLayoutEmail'", TextInputLayout.class);
    target.inputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.textinput_login_password, "field 'inputLayoutPassword'", TextInputLayout.class);
    // Looked up as a plain View first, because the same view receives both the field and a
    // listener.
    view = Utils.findRequiredView(source, R.id.edittext_login_email, "field 'editTextEmail' and method 'onEmailChanged'");
    target.editTextEmail = Utils.castView(view, R.id.edittext_login_email, "field 'editTextEmail'", TextInputEditText.class);
    editTextEmailView = view;
    // Only onTextChanged forwards to the target; the other two callbacks are empty.
    editTextEmailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEmailChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(editTextEmailTextWatcher);
    view = Utils.findRequiredView(source, R.id.edittext_login_password, "field 'editTextPassword' and method 'onPasswordChanged'");
    target.editTextPassword = Utils.castView(view, R.id.edittext_login_password, "field 'editTextPassword'", TextInputEditText.class);
    editTextPasswordView = view;
    editTextPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPasswordChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(editTextPasswordTextWatcher);
    view = Utils.findRequiredView(source, R.id.button_login, "field 'buttonLogin' and method 'onLoginClicked'");
    target.buttonLogin = Utils.castView(view, R.id.button_login, "field 'buttonLogin'", Button.class);
    buttonLoginView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself on the
    // main thread, so a fast double tap calls onLoginClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked();
      }
    });
    target.progressBarLogin = Utils.findRequiredViewAsType(source, R.id.progressbar_login, "field 'progressBarLogin'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.textview_forgot_password, "field 'textViewForgotPassword' and method 'onForgotPasswordClicked'");
    target.textViewForgotPassword = Utils.castView(view, R.id.textview_forgot_password, "field 'textViewForgotPassword'", TextView.class);
    textViewForgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPasswordClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginView target = this.target;
    // A second call throws here before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines, any handler that runs and reads these fields gets null.
    target.inputLayoutEmail = null;
    target.inputLayoutPassword = null;
    target.editTextEmail = null;
    target.editTextPassword = null;
    target.buttonLogin = null;
    target.progressBarLogin = null;
    target.textViewForgotPassword = null;

    ((TextView) editTextEmailView).removeTextChangedListener(editTextEmailTextWatcher);
    editTextEmailTextWatcher = null;
    editTextEmailView = null;
    ((TextView) editTextPasswordView).removeTextChangedListener(editTextPasswordTextWatcher);
    editTextPasswordTextWatcher = null;
    editTextPasswordView = null;
    // Removing the click listeners drops the anonymous listeners, which hold a reference to
    // target.
    buttonLoginView.setOnClickListener(null);
    buttonLoginView = null;
    textViewForgotPasswordView.setOnClickListener(null);
    textViewForgotPasswordView = null;
  }
}
