package com.lorvatro.companion.ui.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.mukesh.countrypicker.CountryPicker;
import com.lorvatro.companion.CompanionApplication;
import com.lorvatro.companion.R;
import com.lorvatro.companion.RegistrationInfo;
import com.lorvatro.companion.di.modules.RegistrationViewModule;
import com.lorvatro.companion.mvp.RegistrationViewContract;
import com.lorvatro.companion.util.OnRegistrationComplete;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class RegistrationView extends LinearLayout implements RegistrationViewContract.View {

    protected RegistrationViewContract.Presenter presenter;

    @BindView
    protected Button buttonNext;

    @BindView
    protected TextInputLayout inputLayoutCountry;

    @BindView
    protected TextInputLayout inputLayoutDateOfBirth;

    @BindView
    protected TextInputLayout inputLayoutEmail;

    @BindView
    protected TextInputLayout inputLayoutFirstname;

    @BindView
    protected TextInputLayout inputLayoutLastname;

    @BindView
    protected TextInputLayout inputLayoutPassword;

    @BindView
    protected TextInputLayout inputLayoutPasswordConfirm;

    @BindView
    protected TextView textViewGenderError;

    private Calendar calendar;

    private OnRegistrationComplete listener;

    public RegistrationView(Context context) {
        super(context, null);
        calendar = Calendar.getInstance();
        setup();
    }

    public RegistrationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        calendar = Calendar.getInstance();
        setup();
    }

    private void setup() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_registration, this, true);
        ButterKnife.bind(this);
        // Dependency injection
        CompanionApplication.get(getContext()).getAppComponent().plus(new RegistrationViewModule()).inject(this);
        // Password fields use their own font
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/LorvatroSans_Rg.ttf");
        inputLayoutPassword.setTypeface(typeface);

        Typeface typeface2 = Typeface.createFromAsset(getContext().getAssets(), "fonts/LorvatroSans_Rg.ttf");
        inputLayoutPasswordConfirm.setTypeface(typeface2);
    }

    public void addOnRegistrationCompleteListener(OnRegistrationComplete listener) {
        this.listener = listener;
    }

    @Override
    public void goToConsentScreen(RegistrationInfo registrationInfo) {
        if (listener != null) {
            listener.onRegistrationComplete(registrationInfo);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.onViewAttached(this);
    }

    @OnClick
    public void onCountryClicked() {
        final CountryPicker picker = new CountryPicker.Builder().with(getContext())
                .listener(country -> {
                            presenter.onCountrySet(country.getCode());
                            inputLayoutCountry.getEditText().setText(country.getName());
                        }
                )
                .build();

        if (getContext() instanceof AppCompatActivity) {
            picker.show(((AppCompatActivity) getContext()).getSupportFragmentManager());
        }
    }

    @OnTextChanged
    public void onDateOfBirthChanged(CharSequence dateOfBirth) {
        presenter.onDateOfBirthSet(String.valueOf(dateOfBirth));
        inputLayoutDateOfBirth.setError(null);
    }

    @OnClick
    public void onDateOfBirthClicked() {
        final DatePickerDialog.OnDateSetListener dateSetListener = (view, year, month, dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.UK);
            inputLayoutDateOfBirth.getEditText().setText(sdf.format(calendar.getTime()));
        };

        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), dateSetListener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.onViewDetached();
        listener = null;
    }

    @OnTextChanged
    public void onEmailChanged(CharSequence email) {
        presenter.onEmailChanged(String.valueOf(email));
        inputLayoutEmail.setError(null);
    }

    @OnTextChanged
    public void onFirstnameChanged(CharSequence firstname) {
        presenter.onFirstnameChanged(String.valueOf(firstname));
        inputLayoutFirstname.setError(null);
    }

    @OnClick
    public void onGenderSelected(RadioButton button) {
        final boolean checked = button.isChecked();
        // Clear gender error
        textViewGenderError.setText(null);

        switch (button.getId()) {
            case R.id.radiobutton_gender_male:
                if (!checked) {
                    return;
                }
                break;
            case R.id.radiobutton_gender_female:
                if (!checked) {
                    return;
                }
                break;
            default:
                return;
        }
        presenter.onGenderSelected(String.valueOf(button.getText()));
    }

    @OnClick
    public void onNextClicked() {
        presenter.onNextClicked();
    }

    @OnTextChanged
    public void onPasswordChanged(CharSequence password) {
        presenter.onPasswordChanged(String.valueOf(password));
        inputLayoutPassword.setError(null);
    }

    @OnTextChanged
    public void onPasswordConfirmChanged(CharSequence password) {
        presenter.onPasswordConfirmChanged(String.valueOf(password));
        inputLayoutPasswordConfirm.setError(null);
    }

    @OnTextChanged
    public void onSecondnameChanged(CharSequence secondname) {
        presenter.onSecondnameChanged(String.valueOf(secondname));
        inputLayoutLastname.setError(null);
    }

    @Override
    public void showDateOfBirthError(int errorId) {
        inputLayoutDateOfBirth.setError(getResources().getString(errorId));
    }

    @Override
    public void showEmailError(int errorId) {
        inputLayoutEmail.setError(getResources().getString(errorId));
    }

    @Override
    public void showFirstnameError(int errorId) {
        inputLayoutFirstname.setError(getResources().getString(errorId));
    }

    @Override
    public void showGenderSelectionError(int errorId) {
        textViewGenderError.setText(getResources().getString(errorId));
    }

    @Override
    public void showPasswordConfirmError(int errorId) {
        inputLayoutPasswordConfirm.setError(getResources().getString(errorId));
    }

    @Override
    public void showPasswordError(int errorId) {
        inputLayoutPassword.setError(getResources().getString(errorId));
    }

    @Override
    public void showSecondnameError(int errorId) {
        inputLayoutLastname.setError(getResources().getString(errorId));
    }

    @Override
    public void showToast(int messageId) {}
}
