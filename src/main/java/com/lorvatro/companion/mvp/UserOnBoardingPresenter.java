package com.lorvatro.companion.mvp;

import com.lorvatro.companion.FirebaseException;
import com.lorvatro.companion.R;
import com.lorvatro.companion.RegistrationInfo;
import com.lorvatro.companion.analytics.Analytics;
import com.lorvatro.companion.manager.LoginManager;
import com.lorvatro.companion.util.CompositeSubscriptionFactory;

import timber.log.Timber;

public class UserOnBoardingPresenter implements UserOnBoardingContract.Presenter {
    private final CompositeSubscriptionFactory subscriptionFactory;

    private LoginManager loginManager;
    private RegistrationInfo registrationInfo;
    private UserOnBoardingContract.View view;
    private Analytics analytics;

    public UserOnBoardingPresenter(LoginManager loginManager, Analytics analytics) {
        this.loginManager = loginManager;
        this.analytics = analytics;

        subscriptionFactory = new CompositeSubscriptionFactory();
    }

    @Override
    public void logLoginAnalytics() {
        analytics.logEvent("view_item", null, "Login", "login");
    }

    @Override
    public void onConsentBackClicked() {
        view.showRegisterScreen();
    }

    @Override
    public void onConsentRegisterClicked(boolean marketingConsentGranted) {
        view.showLoading();

        registrationInfo.setMarketingConsentGranted(marketingConsentGranted);
        subscriptionFactory.add(
                loginManager.registerWithEmailAndPassword(registrationInfo.getEmail(), registrationInfo.getPassword(), registrationInfo)
                .subscribe(lorvatroUser -> {
                    view.hideLoading();
                    view.showToast(R.string.label_login_successful);
                    view.finishActivityLoginSuccessful();
                    analytics.logEvent("view_item", null, "Registered Successfully", "success");
                    Timber.d("User logged in and linked");
                }, throwable -> {
                    view.hideLoading();
                    Timber.e(throwable, "Error registering user");

                    if (throwable instanceof FirebaseException) {
                        FirebaseException exception = (FirebaseException) throwable;
                        analytics.logEvent("registration_error", null, exception.getMessage(), null);

                        if (exception.getType().equalsIgnoreCase("EMAIL_EXISTS")) {
                            view.showToast(R.string.error_email_in_use);
                            return;
                        }
                    }

                    view.showToast("Authentication failed");
                }));
    }

    @Override
    public void onRegistrationComplete(RegistrationInfo registrationInfo) {
        this.registrationInfo = registrationInfo;
        view.showConsentScreen();
        analytics.logEvent("view_item", null, "Register Step 2", "opt-in");
    }

    @Override
    public void onRegistrationMessageProvided(String message) {
        view.showToast(message);
    }

    @Override
    public void onViewAttached(UserOnBoardingContract.View view) {
        this.view = view;
        analytics.logEvent("view_item", null, "Register Step 1", "register");
    }

    @Override
    public void onViewDetached() {
        view = null;
        subscriptionFactory.clear();
    }
}
