/*
 * Shows and edits a user's profile as a passive view: each click or text change is sent to the
 * injected presenter, which answers through the setters, the enable/disable methods and the
 * show-error methods here. setup inflates the layout, binds the fields, injects the presenter and
 * starts loading, in that order. Date of birth, country and gender are chosen through a date
 * dialog, a country picker and a popup menu, whose results go both to the presenter and into the
 * matching field. Logout and a finished update close the hosting ProfileActivity with a result
 * saying whether the user is still logged in.
 */
package com.lorvatro.companion.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.mukesh.countrypicker.CountryPicker;
import com.lorvatro.companion.CompanionApplication;
import com.lorvatro.companion.R;
import com.lorvatro.companion.di.modules.ProfileViewModule;
import com.lorvatro.companion.mvp.ProfileViewContract;
import com.lorvatro.companion.ui.activities.ProfileActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

public class ProfileView extends FrameLayout
        implements ProfileViewContract.View {

    @Inject
    protected ProfileViewContract.Presenter presenter;

    /**
     * Starts at the current date and keeps the last date picked, so the date dialog reopens on the
     * previous choice.
     */
    private Calendar calendar = Calendar.getInstance();

    @BindView(R.id.checked_textview_consent_marketing)
    protected CheckedTextView checkedTextViewMarketing;

    @BindView(R.id.edittext_profile_country)
    protected EditText editTextCountry;

    @BindView(R.id.edittext_profile_password)
    protected EditText editTextCurrentPassword;

    @BindView(R.id.edittext_profile_email)
    protected EditText editTextEmail;

    @BindView(R.id.edittext_profile_password_new)
    protected EditText editTextNewPassword;

    @BindView(R.id.edittext_profile_password_confirm)
    protected EditText editTextNewPasswordConfirm;

    @BindView(R.id.view_edit_country)
    protected ImageView imageViewEditCountry;

    @BindView(R.id.view_edit_email)
    protected ImageView imageViewEditEmail;

    @BindView(R.id.view_edit_password)
    protected ImageView imageViewEditPassword;

    @BindView(R.id.text_input_country)
    protected TextInputLayout textInputLayoutCountry;

    @BindView(R.id.textinput_profile_password)
    protected TextInputLayout textInputLayoutCurrentPassword;

    @BindView(R.id.textinput_date_of_birth)
    protected TextInputLayout textInputLayoutDob;

    @BindView(R.id.textinput_profile_email)
    protected TextInputLayout textInputLayoutEmail;

    @BindView(R.id.textinput_gender)
    protected TextInputLayout textInputLayoutGender;

    @BindView(R.id.textinput_profile_password_new)
    protected TextInputLayout textInputLayoutNewPassword;

    @BindView(R.id.textinput_profile_password_new_confirm)
    protected TextInputLayout textInputLayoutNewPasswordConfirm;

    @BindView(R.id.textview_profile_display_name)
    protected TextView textViewUsername;

    @BindView(R.id.view_update_password)
    protected View viewUpdatePassword;

    public ProfileView(Context context) {
        super(context, null);
        setup();
    }

    public ProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    @SuppressLint("CheckResult")
    private void setup() {
        // Inflates into this layout before binding, since ButterKnife.bind finds the child views
        // by id and fails on any that are missing.
        LayoutInflater.from(getContext()).inflate(R.layout.view_profile, this, true);
        ButterKnife.bind(this);
        // The presenter field stays null until this injection, so it must come before the
        // presenter calls below.
        CompanionApplication.get(getContext())
                .getAppComponent()
                .plus(new ProfileViewModule())
                .inject(this);
        presenter.onViewAttached(this);
        // Runs after binding, so any setter that load calls back into already finds its fields.
        presenter.load();
        // Only the three password input layouts get this font, and the asset is loaded once for
        // each of them.
        textInputLayoutCurrentPassword.setTypeface(
                Typeface.createFromAsset(getContext().getAssets(), "fonts/LorvatroSans_Rg.ttf"));
        textInputLayoutNewPassword.setTypeface(
                Typeface.createFromAsset(getContext().getAssets(), "fonts/LorvatroSans_Rg.ttf"));
        textInputLayoutNewPasswordConfirm.setTypeface(
                Typeface.createFromAsset(getContext().getAssets(), "fonts/LorvatroSans_Rg.ttf"));
    }

    @Override
    public void clearPassword() {
        // Clearing the text fires onPasswordChanged with an empty string, so the presenter's
        // current password is reset and the field's error is cleared too.
        editTextCurrentPassword.getText().clear();
        editTextCurrentPassword.clearFocus();
        textInputLayoutNewPassword.clearFocus();
    }

    @Override
    public void disableCountryEdit() {
        // Disabled and made unfocusable so neither taps nor focus moves reach the field, and the
        // icon goes back to the edit icon.
        editTextCountry.setFocusable(false);
        editTextCountry.setEnabled(false);
        imageViewEditCountry.setImageDrawable(getResources().getDrawable(R.drawable.ic_edit));
    }

    @Override
    public void disableEmailEdit() {
        editTextEmail.setEnabled(false);
        editTextEmail.setFocusable(false);
        imageViewEditEmail.setImageDrawable(getResources().getDrawable(R.drawable.ic_edit));
    }

    @Override
    public void disablePasswordEdit(boolean isPasswordEventEnd) {
        editTextCurrentPassword.setEnabled(false);
        editTextCurrentPassword.setFocusable(false);
        imageViewEditPassword.setImageDrawable(
                getResources().getDrawable(R.drawable.ic_edit));
        // This assignment decides the icon shown: the edit icon when isPasswordEventEnd is true,
        // no icon when it is false.
        imageViewEditPassword.setImageDrawable(
                isPasswordEventEnd ? getResources().getDrawable(R.drawable.ic_edit) : null);
    }

    @Override
    public void enableCountryEdit() {
        editTextCountry.setEnabled(true);
        editTextCountry.setFocusable(true);
        // setFocusableInTouchMode lets requestFocus succeed in touch mode, so the field takes
        // focus at once.
        editTextCountry.setFocusableInTouchMode(true);
        editTextCountry.requestFocus();
        imageViewEditCountry.setImageDrawable(getResources().getDrawable(R.drawable.ic_close));
    }

    @Override
    public void enableEmailEdit() {
        editTextEmail.setEnabled(true);
        editTextEmail.setFocusable(true);
        editTextEmail.setFocusableInTouchMode(true);
        editTextEmail.requestFocus();
        imageViewEditEmail.setImageDrawable(getResources().getDrawable(R.drawable.ic_close));
    }

    @Override
    public void enablePasswordEdit(boolean isPasswordEventEnd, boolean showKeyboard) {
        editTextCurrentPassword.setEnabled(true);
        // With showKeyboard false the focus flags stay as they are, so after disablePasswordEdit
        // has made the field unfocusable, the requestFocus below does not take focus.
        if(showKeyboard) {
            editTextCurrentPassword.setFocusable(true);
            editTextCurrentPassword.setFocusableInTouchMode(true);
        }
        editTextCurrentPassword.requestFocus();
        // The close icon shows only when isPasswordEventEnd is true; otherwise the icon is
        // removed.
        imageViewEditPassword.setImageDrawable(
                isPasswordEventEnd ? getResources().getDrawable(R.drawable.ic_close) : null);
    }

    @Override
    public void hideUpdatePasswordView() {
        viewUpdatePassword.setVisibility(View.GONE);
    }

    @Override
    public void logoutCompleted() {
        // Only a ProfileActivity host is finished; in any other context, logout has no visible
        // effect here.
        if (getContext() instanceof ProfileActivity) {
            ProfileActivity profileActivity = (ProfileActivity) getContext();
            Intent intent = new Intent(profileActivity, ProfileActivity.class);
            // is_logged_in false tells the activity's caller that the user is now logged out;
            // profileUpdateCompleted sends true instead.
            intent.putExtra("is_logged_in", false);
            profileActivity.setResult(Activity.RESULT_OK, intent);
            profileActivity.finish();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pairs with onViewDetached in onDetachedFromWindow, so the presenter is attached again
        // when the view returns to a window.
        presenter.onViewAttached(this);
    }

    @OnTextChanged(R.id.edittext_date_of_birth)
    public void onDateOfBirthChanged(CharSequence editable) {
        presenter.onDateOfBirthUpdated(String.valueOf(editable));
        // Each text change removes the shown error, so an error from the last check goes away as
        // soon as the user edits the field.
        textInputLayoutDob.setError(null);
    }

    @OnClick(R.id.view_edit_date_of_birth)
    public void onDateOfBirthClicked() {
        presenter.onEditDobClicked();
        // monthOfYear is zero-based like Calendar.MONTH, so it is stored unchanged; for example,
        // 1990, 0, 5 is written as 05/01/1990.
        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "dd/MM/yyyy";
            // A fixed locale keeps the digits the same whatever the device language is.
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.UK);
            textInputLayoutDob.getEditText().setText(sdf.format(calendar.getTime()));
        };
        // Opens on the date held in calendar, which is today until a date has been picked.
        new DatePickerDialog(getContext(), date, calendar
                .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @OnClick(R.id.textview_delete_my_account)
    public void onDeleteMyAccountClicked() {
        presenter.onDeleteMyAccountClicked();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.onViewDetached();
    }

    @OnClick(R.id.view_edit_country)
    public void onEditCountryClicked() {
        presenter.onEditCountryClicked();
        CountryPicker picker = new CountryPicker.Builder().setContext(getContext()).setListener(country -> {
            presenter.onCountryUpdated(country.getCode());
            // The presenter receives the country code, while the field shows the country name.
            textInputLayoutCountry.getEditText().setText(country.getName());
        }).build();
        // The picker needs a support fragment manager, so with a host that is not an
        // AppCompatActivity nothing is shown, although the presenter has already been told of the
        // click.
        if (getContext() instanceof AppCompatActivity)
            picker.show(((AppCompatActivity) getContext()).getSupportFragmentManager());
    }

    @OnClick(R.id.view_edit_email)
    public void onEditEmailClicked() {
        presenter.onEditEmailClicked();
    }

    @OnClick(R.id.view_edit_gender)
    public void onEditGenderClicked() {
        presenter.onEditGenderClicked();
        PopupMenu menu = new PopupMenu(getContext(), textInputLayoutGender);
        menu.getMenuInflater().inflate(R.menu.menu_gender_item, menu.getMenu());
        menu.setOnMenuItemClickListener(menuItem -> {
            // Only a title equal to the label_male string maps to M; any other menu item maps to
            // F.
            presenter.onGenderUpdated(
                    TextUtils.equals(getResources().getString(R.string.label_male),
                            menuItem.getTitle()) ? "M" : "F");
            textInputLayoutGender.getEditText().setText(menuItem.getTitle());
            return true;
        });
        menu.show();
    }

    @OnClick(R.id.view_edit_password)
    public void onEditPasswordClicked() {
        presenter.onEditPasswordClicked();
    }

    @OnTextChanged(R.id.edittext_profile_email)
    public void onEmailChanged(CharSequence editable) {
        presenter.onEmailUpdated(String.valueOf(editable));
        textInputLayoutEmail.setError(null);
    }

    @OnTextChanged(R.id.edittext_gender)
    public void onGenderChanged(CharSequence editable) {
        // Typed text goes to the presenter as it is.
        presenter.onGenderUpdated(String.valueOf(editable));
        textInputLayoutGender.setError(null);
    }

    @OnClick(R.id.button_profile_logout)
    public void onLogoutClicked() {
        presenter.onLogoutClicked();
    }

    @OnClick(R.id.checked_textview_consent_marketing)
    public void onMarketingConsentClicked() {
        // A CheckedTextView does not toggle itself when clicked, so the state is flipped here; for
        // example, checked true becomes false, and false is what the presenter receives.
        boolean enabled = checkedTextViewMarketing.isChecked();
        checkedTextViewMarketing.setChecked(!enabled);
        presenter.onMarketingConsentChecked(!enabled);
    }

    @OnTextChanged(R.id.edittext_profile_password_new)
    public void onNewPasswordChanged(CharSequence editable) {
        presenter.onNewPasswordUpdated(String.valueOf(editable));
        textInputLayoutNewPassword.setError(null);
    }

    @OnTextChanged(R.id.edittext_profile_password_confirm)
    public void onNewPasswordConfirmChanged(CharSequence editable) {
        presenter.onNewConfirmPasswordUpdated(String.valueOf(editable));
        textInputLayoutNewPasswordConfirm.setError(null);
    }

    @OnTextChanged(R.id.edittext_profile_password)
    public void onPasswordChanged(CharSequence editable) {
        presenter.onCurrentPasswordUpdated(String.valueOf(editable));
        textInputLayoutCurrentPassword.setError(null);
    }

    @OnClick(R.id.button_profile_save)
    public void onSaveProfileClicked() {
        presenter.onSaveProfileClicked();
    }

    @Override
    public void profileUpdateCompleted() {
        if (getContext() instanceof ProfileActivity) {
            ProfileActivity profileActivity = (ProfileActivity) getContext();
            Intent intent = new Intent(profileActivity, ProfileActivity.class);
            // true tells the activity's caller that the user is still logged in after saving.
            intent.putExtra("is_logged_in", true);
            profileActivity.setResult(Activity.RESULT_OK, intent);
            profileActivity.finish();
        }
    }

    @Override
    public void setCountry(String countryName) {
        editTextCountry.setText(countryName);
    }

    @Override
    public void setCurrentPassword(String currentPassword) {
        editTextCurrentPassword.setText(currentPassword);
    }

    @Override
    public void setCurrentPasswordHint(String hint) {
        textInputLayoutCurrentPassword.setHintAnimationEnabled(true);
        textInputLayoutCurrentPassword.setHint(hint);
    }

    @Override
    public void setDateOfBirth(String dob) {
        textInputLayoutDob.getEditText().setText(dob);
    }

    @Override
    public void setEmail(String email) {
        editTextEmail.setText(email);
    }

    @Override
    public void setGender(int genderRes) {
        // genderRes is a string resource id, turned into the label shown in the field.
        textInputLayoutGender.getEditText().setText(getResources().getString(genderRes));
    }

    @Override
    public void setMarketingDisabled() {
        checkedTextViewMarketing.setChecked(false);
    }

    @Override
    public void setMarketingEnabled() {
        checkedTextViewMarketing.setChecked(true);
    }

    @Override
    public void setUserName(String userName) {
        textViewUsername.setText(userName);
    }

    @Override
    public void showCurrentPasswordError(int error) {
        // error is a string resource id; the message stays until the next text change in the field
        // clears it.
        textInputLayoutCurrentPassword.setError(getResources().getString(error));
    }

    @Override
    public void showDateOfBirthError(int error) {
        textInputLayoutDob.setError(getResources().getString(error));
    }

    @Override
    public void showEmailError(int error) {
        textInputLayoutEmail.setError(getResources().getString(error));
    }

    @Override
    public void showGenderSelectionError(int error) {
        textInputLayoutGender.setError(getResources().getString(error));
    }

    @Override
    public void showNewPasswordError(int error) {
        textInputLayoutNewPassword.setError(getResources().getString(error));
    }

    @Override
    public void showPasswordConfirmError(int error) {
        textInputLayoutNewPasswordConfirm.setError(getResources().getString(error));
    }

    @Override
    public void showToast(int resId) {
        // resId is turned into text here; the String overload below shows its message as given.
        Toast.makeText(getContext(), getResources().getString(resId), Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void showUpdatePasswordView() {
        viewUpdatePassword.setVisibility(View.VISIBLE);
    }

}
