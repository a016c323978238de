/*
 * Connects a ProfileView to the child views of a source view. The constructor looks up each
 * required child by resource id and stores typed references in the target's fields. It also
 * attaches TextWatchers and click listeners that forward edits and taps to the target's handler
 * methods. Every view that gets a listener is also kept in a field here, paired with its watcher
 * where it has one, so unbind can detach those same listeners later. unbind may run only once: it
 * clears the target's view fields, removes every listener and drops the stored views.
 */
package com.lorvatro.companion.ui.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvatro.companion.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ButterKnife's Unbinder so the owner can release every binding through that one
 * interface method.
 */
public class ProfileView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value here is how unbind detects that it
   * has already run.
   */
  private ProfileView target;

  /**
   * Email field, kept so unbind can reach it again without going through the target.
   */
  private View view2131296399;

  /**
   * The exact watcher instance added to the email field; removeTextChangedListener needs that same
   * instance to detach it.
   */
  private TextWatcher view2131296399TextWatcher;

  /**
   * Current-password field and its watcher, paired the same way as the email pair above.
   */
  private View view2131296400;

  private TextWatcher view2131296400TextWatcher;

  /**
   * New-password field and its watcher.
   */
  private View view2131296402;

  private TextWatcher view2131296402TextWatcher;

  /**
   * Confirm-new-password field and its watcher.
   */
  private View view2131296401;

  private TextWatcher view2131296401TextWatcher;

  /**
   * This field and the ones through view2131296790 hold each view given a click listener, so
   * unbind can reset that listener to null.
   */
  private View view2131296789;

  private View view2131296791;

  private View view2131296787;

  private View view2131296343;

  private View view2131296330;

  private View view2131296329;

  private View view2131296711;

  private View view2131296788;

  private View view2131296790;

  /**
   * Date-of-birth edit text and its watcher; unlike the pairs above, the target has no field for
   * this view.
   */
  private View view2131296393;

  private TextWatcher view2131296393TextWatcher;

  /**
   * Gender edit text and its watcher, also bound for its text handler only.
   */
  private View view2131296394;

  private TextWatcher view2131296394TextWatcher;

  /**
   * Uses the target itself as the source, so the target must be a View whose own hierarchy
   * contains every required id.
   */
  public ProfileView_ViewBinding(ProfileView target) {
    this(target, target);
  }

  /**
   * Lookups run in order, and a missing id makes Utils throw at that point, leaving the bindings
   * made before it in place.
   */
  public ProfileView_ViewBinding(final ProfileView target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field assignment and a listener.
    View view;
    // Field-only bindings use findRequiredViewAsType, which finds and casts in one step because no
    // listener is attached.
    target.textViewUsername = Utils.findRequiredViewAsType(source, R.id.textview_profile_display_name, "field 'textViewUsername'", TextView.class);
    target.textInputLayoutDob = Utils.findRequiredViewAsType(source, R.id.textinput_date_of_birth, "field 'textInputLayoutDob'", TextInputLayout.class);
    target.textInputLayoutGender = Utils.findRequiredViewAsType(source, R.id.textinput_gender, "field 'textInputLayoutGender'", TextInputLayout.class);
    target.editTextCountry = Utils.findRequiredViewAsType(source, R.id.edittext_profile_country, "field 'editTextCountry'", EditText.class);
    // Found first as a plain View so the same object can be cast into the typed field and also
    // given a watcher; the description string names both the field and the method for the error
    // raised on a missing id.
    view = Utils.findRequiredView(source, R.id.edittext_profile_email, "field 'editTextEmail' and method 'onEmailChanged'");
    target.editTextEmail = Utils.castView(view, R.id.edittext_profile_email, "field 'editTextEmail'", EditText.class);
    // Stored so unbind can later remove the watcher from this exact view.
    view2131296399 = view;
    view2131296399TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards anything: the target receives the whole current text on
        // every edit, not the changed range, and the before and after callbacks do nothing.
        target.onEmailChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296399TextWatcher);
    view = Utils.findRequiredView(source, R.id.edittext_profile_password, "field 'editTextCurrentPassword' and method 'onPasswordChanged'");
    target.editTextCurrentPassword = Utils.castView(view, R.id.edittext_profile_password, "field 'editTextCurrentPassword'", EditText.class);
    view2131296400 = view;
    view2131296400TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Each keystroke in the current-password field passes the full text to onPasswordChanged.
        target.onPasswordChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296400TextWatcher);
    view = Utils.findRequiredView(source, R.id.edittext_profile_password_new, "field 'editTextNewPassword' and method 'onNewPasswordChanged'");
    target.editTextNewPassword = Utils.castView(view, R.id.edittext_profile_password_new, "field 'editTextNewPassword'", EditText.class);
    view2131296402 = view;
    view2131296402TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Forwards the full text of the new-password field on every change.
        target.onNewPasswordChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296402TextWatcher);
    view = Utils.findRequiredView(source, R.id.edittext_profile_password_confirm, "field 'editTextNewPasswordConfirm' and method 'onNewPasswordConfirmChanged'");
    target.editTextNewPasswordConfirm = Utils.castView(view, R.id.edittext_profile_password_confirm, "field 'editTextNewPasswordConfirm'", EditText.class);
    view2131296401 = view;
    view2131296401TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Forwards the full text of the confirm field on every change.
        target.onNewPasswordConfirmChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296401TextWatcher);
    // Bound as a plain View with no cast and no listener, so any view type with this id is
    // accepted.
    target.viewUpdatePassword = Utils.findRequiredView(source, R.id.view_update_password, "field 'viewUpdatePassword'");
    target.textInputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.textinput_profile_email, "field 'textInputLayoutEmail'", TextInputLayout.class);
    target.textInputLayoutCurrentPassword = Utils.findRequiredViewAsType(source, R.id.textinput_profile_password, "field 'textInputLayoutCurrentPassword'", TextInputLayout.class);
    target.textInputLayoutNewPassword = Utils.findRequiredViewAsType(source, R.id.textinput_profile_password_new, "field 'textInputLayoutNewPassword'", TextInputLayout.class);
    target.textInputLayoutNewPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.textinput_profile_password_new_confirm, "field 'textInputLayoutNewPasswordConfirm'", TextInputLayout.class);
    target.textInputLayoutCountry = Utils.findRequiredViewAsType(source, R.id.text_input_country, "field 'textInputLayoutCountry'", TextInputLayout.class);
    // The edit icons use DebouncingOnClickListener, which calls doClick and then ignores further
    // clicks until it re-enables itself, so a fast double tap reaches the handler once.
    view = Utils.findRequiredView(source, R.id.view_edit_email, "field 'imageViewEditEmail' and method 'onEditEmailClicked'");
    target.imageViewEditEmail = Utils.castView(view, R.id.view_edit_email, "field 'imageViewEditEmail'", ImageView.class);
    view2131296789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditEmailClicked();
      }
    });
    // Same find, cast and debounced click pattern for the password edit icon.
    view = Utils.findRequiredView(source, R.id.view_edit_password, "field 'imageViewEditPassword' and method 'onEditPasswordClicked'");
    target.imageViewEditPassword = Utils.castView(view, R.id.view_edit_password, "field 'imageViewEditPassword'", ImageView.class);
    view2131296791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditPasswordClicked();
      }
    });
    // Same pattern for the country edit icon.
    view = Utils.findRequiredView(source, R.id.view_edit_country, "field 'imageViewEditCountry' and method 'onEditCountryClicked'");
    target.imageViewEditCountry = Utils.castView(view, R.id.view_edit_country, "field 'imageViewEditCountry'", ImageView.class);
    view2131296787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditCountryClicked();
      }
    });
    // The consent view only forwards the click; any change to its checked state is left to
    // onMarketingConsentClicked.
    view = Utils.findRequiredView(source, R.id.checked_textview_consent_marketing, "field 'checkedTextViewMarketing' and method 'onMarketingConsentClicked'");
    target.checkedTextViewMarketing = Utils.castView(view, R.id.checked_textview_consent_marketing, "field 'checkedTextViewMarketing'", CheckedTextView.class);
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMarketingConsentClicked();
      }
    });
    // Save, logout, delete-account, date-of-birth and gender views are bound only for their click
    // handler, so the target gets no field for them and these binding fields are the only
    // references kept.
    view = Utils.findRequiredView(source, R.id.button_profile_save, "method 'onSaveProfileClicked'");
    view2131296330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveProfileClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_profile_logout, "method 'onLogoutClicked'");
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_delete_my_account, "method 'onDeleteMyAccountClicked'");
    view2131296711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteMyAccountClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_edit_date_of_birth, "method 'onDateOfBirthClicked'");
    view2131296788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateOfBirthClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_edit_gender, "method 'onEditGenderClicked'");
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditGenderClicked();
      }
    });
    // These two edit texts get watchers but no target field; the cast to TextView below throws
    // ClassCastException if the view with this id is not a TextView.
    view = Utils.findRequiredView(source, R.id.edittext_date_of_birth, "method 'onDateOfBirthChanged'");
    view2131296393 = view;
    view2131296393TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131296393TextWatcher);
    view = Utils.findRequiredView(source, R.id.edittext_gender, "method 'onGenderChanged'");
    view2131296394 = view;
    view2131296394TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onGenderChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296394TextWatcher);
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the rest of the method can still null
    // the target's fields.
    ProfileView target = this.target;
    // A second call throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a later call takes the throwing path above.
    this.target = null;

    // Drops the target's references to its views; handler methods that use these fields after
    // unbind will see null.
    target.textViewUsername = null;
    target.textInputLayoutDob = null;
    target.textInputLayoutGender = null;
    target.editTextCountry = null;
    target.editTextEmail = null;
    target.editTextCurrentPassword = null;
    target.editTextNewPassword = null;
    target.editTextNewPasswordConfirm = null;
    target.viewUpdatePassword = null;
    target.textInputLayoutEmail = null;
    target.textInputLayoutCurrentPassword = null;
    target.textInputLayoutNewPassword = null;
    target.textInputLayoutNewPasswordConfirm = null;
    target.textInputLayoutCountry = null;
    target.imageViewEditEmail = null;
    target.imageViewEditPassword = null;
    target.imageViewEditCountry = null;
    target.checkedTextViewMarketing = null;

    ((TextView) view2131296399).removeTextChangedListener(view2131296399TextWatcher);
    // The watcher is removed with the same instance that was added, then both references are
    // dropped so this binding no longer holds the view or the watcher.
    view2131296399TextWatcher = null;
    view2131296399 = null;
    ((TextView) view2131296400).removeTextChangedListener(view2131296400TextWatcher);
    view2131296400TextWatcher = null;
    view2131296400 = null;
    ((TextView) view2131296402).removeTextChangedListener(view2131296402TextWatcher);
    view2131296402TextWatcher = null;
    view2131296402 = null;
    ((TextView) view2131296401).removeTextChangedListener(view2131296401TextWatcher);
    view2131296401TextWatcher = null;
    view2131296401 = null;
    // Setting a null click listener detaches the debouncing wrapper, together with the target it
    // captured, from the view.
    view2131296789.setOnClickListener(null);
    view2131296789 = null;
    view2131296791.setOnClickListener(null);
    view2131296791 = null;
    view2131296787.setOnClickListener(null);
    view2131296787 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
    // Click-only views are released the same way, even though the target never held them.
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296711.setOnClickListener(null);
    view2131296711 = null;
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    ((TextView) view2131296393).removeTextChangedListener(view2131296393TextWatcher);
    // The last two watchers are removed the same way as the first four.
    view2131296393TextWatcher = null;
    view2131296393 = null;
    ((TextView) view2131296394).removeTextChangedListener(view2131296394TextWatcher);
    view2131296394TextWatcher = null;
    view2131296394 = null;
  }
}
