/*
 * Connects the views of the registration form to a RegistrationView. The constructor finds each
 * required view in the source, stores the typed ones in the target's fields, and attaches click
 * listeners and text watchers that call the target's handler methods. Every view that gets a
 * listener is also kept in a field here, together with its watcher, so unbind can take off exactly
 * those listeners. unbind nulls the target's fields and this binding's references, and a second
 * call throws IllegalStateException.
 */
package com.lorvatro.companion.ui.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvatro.companion.R;
import com.google.android.material.textfield.TextInputLayout;

public class RegistrationView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mark the binding as already
   * cleared.
   */
  private RegistrationView target;

  /**
   * Each view and watcher is kept only so unbind can detach the same objects it attached;
   * removeTextChangedListener needs the identical watcher instance.
   */
  private View buttonNextView;
  private View editTextEmailView;
  private TextWatcher editTextEmailTextWatcher;
  private View editTextFirstnameView;
  private TextWatcher editTextFirstnameTextWatcher;
  private View editTextLastnameView;
  private TextWatcher editTextLastnameTextWatcher;
  private View editTextPasswordView;
  private TextWatcher editTextPasswordTextWatcher;
  private View editTextPasswordConfirmView;
  private TextWatcher editTextPasswordConfirmTextWatcher;
  private View editTextDateOfBirthView;
  private TextWatcher editTextDateOfBirthTextWatcher;
  private View editTextCountryView;
  private View radioButtonGenderMaleView;
  private View radioButtonGenderFemaleView;

  /**
   * Used when the target is itself the root view, so ids are looked up inside the target.
   */
  public RegistrationView_ViewBinding(RegistrationView target) {
    this(target, target);
  }

  /**
   * source is the view searched for the ids and may differ from target, while handlers and fields
   * always go to target.
   */
  public RegistrationView_ViewBinding(final RegistrationView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string only names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.buttonNext, "field 'buttonNext' and method 'onNextClicked'");
    target.buttonNext = Utils.castView(view, R.id.buttonNext, "field 'buttonNext'", Button.class);
    buttonNextView = view;
    // Butter Knife's debouncing listener drops a second click that arrives before it re-enables
    // itself on the next main-thread pass, so a double tap calls onNextClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
    // These views only become fields of the target and get no listener, so unbind just nulls them;
    // findRequiredViewAsType also checks each view's type.
    target.inputLayoutCountry = Utils.findRequiredViewAsType(source, R.id.inputLayoutCountry, "field 'inputLayoutCountry'", TextInputLayout.class);
    target.inputLayoutDateOfBirth = Utils.findRequiredViewAsType(source, R.id.inputLayoutDateOfBirth, "field 'inputLayoutDateOfBirth'", TextInputLayout.class);
    target.inputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.inputLayoutEmail, "field 'inputLayoutEmail'", TextInputLayout.class);
    target.inputLayoutFirstname = Utils.findRequiredViewAsType(source, R.id.inputLayoutFirstname, "field 'inputLayoutFirstname'", TextInputLayout.class);
    target.inputLayoutLastname = Utils.findRequiredViewAsType(source, R.id.inputLayoutLastname, "field 'inputLayoutLastname'", TextInputLayout.class);
    target.inputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.inputLayoutPassword, "field 'inputLayoutPassword'", TextInputLayout.class);
    target.inputLayoutPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.inputLayoutPasswordConfirm, "field 'inputLayoutPasswordConfirm'", TextInputLayout.class);
    target.textViewGenderError = Utils.findRequiredViewAsType(source, R.id.textViewGenderError, "field 'textViewGenderError'", TextView.class);
    // Only a handler is bound here, not a field, so this view is kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.editTextEmail, "method 'onEmailChanged'");
    editTextEmailView = view;
    // Only onTextChanged forwards, and it passes the whole current text, e.g. typing "a" then "b"
    // delivers "a" and then "ab"; the other two callbacks are left empty.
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
    view = Utils.findRequiredView(source, R.id.editTextFirstname, "method 'onFirstnameChanged'");
    editTextFirstnameView = view;
    editTextFirstnameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onFirstnameChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(editTextFirstnameTextWatcher);
    // The last-name field reports through onSecondnameChanged.
    view = Utils.findRequiredView(source, R.id.editTextLastname, "method 'onSecondnameChanged'");
    editTextLastnameView = view;
    editTextLastnameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onSecondnameChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(editTextLastnameTextWatcher);
    view = Utils.findRequiredView(source, R.id.editTextPassword, "method 'onPasswordChanged'");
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
    view = Utils.findRequiredView(source, R.id.editTextPasswordConfirm, "method 'onPasswordConfirmChanged'");
    editTextPasswordConfirmView = view;
    editTextPasswordConfirmTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPasswordConfirmChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(editTextPasswordConfirmTextWatcher);
    // This field gets both a click listener and a text watcher, so unbind has to remove both.
    view = Utils.findRequiredView(source, R.id.editTextDateOfBirth, "method 'onDateOfBirthClicked' and method 'onDateOfBirthChanged'");
    editTextDateOfBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateOfBirthClicked();
      }
    });
    editTextDateOfBirthTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onDateOfBirthChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(editTextDateOfBirthTextWatcher);
    view = Utils.findRequiredView(source, R.id.editTextCountry, "method 'onCountryClicked'");
    editTextCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountryClicked();
      }
    });
    // Both gender buttons call onGenderSelected; castParam casts the clicked view to RadioButton
    // so the target can tell which one fired, and throws if the view is not one.
    view = Utils.findRequiredView(source, R.id.radiobutton_gender_male, "method 'onGenderSelected'");
    radioButtonGenderMaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGenderSelected(Utils.castParam(p0, "doClick", 0, "onGenderSelected", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.radiobutton_gender_female, "method 'onGenderSelected'");
    radioButtonGenderFemaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGenderSelected(Utils.castParam(p0, "doClick", 0, "onGenderSelected", 0, RadioButton.class));
      }
    });
  }

  @Override
  public void unbind() {
    RegistrationView target = this.target;
    // A second unbind fails here instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the target's view fields are null, so the target must not use them once unbound.
    target.buttonNext = null;
    target.inputLayoutCountry = null;
    target.inputLayoutDateOfBirth = null;
    target.inputLayoutEmail = null;
    target.inputLayoutFirstname = null;
    target.inputLayoutLastname = null;
    target.inputLayoutPassword = null;
    target.inputLayoutPasswordConfirm = null;
    target.textViewGenderError = null;

    // Each listener comes off its view before the reference is dropped, so the views stop calling
    // into the target.
    buttonNextView.setOnClickListener(null);
    buttonNextView = null;
    ((TextView) editTextEmailView).removeTextChangedListener(editTextEmailTextWatcher);
    editTextEmailTextWatcher = null;
    editTextEmailView = null;
    ((TextView) editTextFirstnameView).removeTextChangedListener(editTextFirstnameTextWatcher);
    editTextFirstnameTextWatcher = null;
    editTextFirstnameView = null;
    ((TextView) editTextLastnameView).removeTextChangedListener(editTextLastnameTextWatcher);
    editTextLastnameTextWatcher = null;
    editTextLastnameView = null;
    ((TextView) editTextPasswordView).removeTextChangedListener(editTextPasswordTextWatcher);
    editTextPasswordTextWatcher = null;
    editTextPasswordView = null;
    ((TextView) editTextPasswordConfirmView).removeTextChangedListener(editTextPasswordConfirmTextWatcher);
    editTextPasswordConfirmTextWatcher = null;
    editTextPasswordConfirmView = null;
    ((TextView) editTextDateOfBirthView).removeTextChangedListener(editTextDateOfBirthTextWatcher);
    editTextDateOfBirthTextWatcher = null;
    // The date field had two listeners: its watcher was removed just above and its click listener
    // goes here.
    editTextDateOfBirthView.setOnClickListener(null);
    editTextDateOfBirthView = null;
    editTextCountryView.setOnClickListener(null);
    editTextCountryView = null;
    radioButtonGenderMaleView.setOnClickListener(null);
    radioButtonGenderMaleView = null;
    radioButtonGenderFemaleView.setOnClickListener(null);
    radioButtonGenderFemaleView = null;
  }
}
