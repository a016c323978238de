/*
 * Runs registration in two steps. onRegistrationComplete stores the entered RegistrationInfo and
 * shows the consent screen. onConsentRegisterClicked then sets marketing consent on that same
 * object and asks LoginManager to register with its email and password. Success shows a toast and
 * finishes the activity, while failure shows a toast chosen from the error type, and analytics
 * events mark each screen and outcome.
 */
package com.lorvatro.companion.mvp;

import com.lorvatro.companion.FirebaseException;
import com.lorvatro.companion.R;
import com.lorvatro.companion.RegistrationInfo;
import com.lorvatro.companion.analytics.Analytics;
import com.lorvatro.companion.analytics.Events;
import com.lorvatro.companion.manager.LoginManager;
import com.lorvatro.companion.util.CompositeSubscriptionFactory;

import timber.log.Timber;

public class UserOnBoardingPresenter implements UserOnBoardingContract.Presenter {
    private final CompositeSubscriptionFactory subscriptionFactory;

    private LoginManager loginManager;
    /**
     * Set only by onRegistrationComplete and dereferenced by onConsentRegisterClicked, so the
     * consent step must come after the details step.
     */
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
        analytics.logEvent(Events.EVENT_VIEW_ITEM, null, Events.NAME_LOGIN, Events.SLUG_LOGIN);
    }

    @Override
    public void onConsentBackClicked() {
        // Returns to the register screen without clearing registrationInfo; the next
        // onRegistrationComplete replaces it.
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
                    analytics.logEvent(Events.EVENT_VIEW_ITEM, null, Events.NAME_REGISTER_SUCCESS, Events.SLUG_REGISTER_SUCCESS);
                    Timber.d("User logged in and linked");
                }, throwable -> {
                    view.hideLoading();
                    Timber.e(throwable, "Error registering user");

                    // Only a FirebaseException is inspected; a type equal to EMAIL_EXISTS,
                    // ignoring case, shows the in-use message and returns early, and any other
                    // error falls through to the generic toast.
                    if (throwable instanceof FirebaseException) {
                        FirebaseException exception = (FirebaseException) throwable;
                        // Passes the exception message to the registration error event before the
                        // user-facing message is chosen.
                        analytics.logEvent(Events.EVENT_REGISTRATION_ERROR, null, exception.getMessage(), null);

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
        analytics.logEvent(Events.EVENT_VIEW_ITEM, null, Events.NAME_REGISTER_2, Events.SLUG_REGISTER_2);
    }

    @Override
    public void onRegistrationMessageProvided(String message) {
        view.showToast(message);
    }

    @Override
    public void onViewAttached(UserOnBoardingContract.View view) {
        this.view = view;
        analytics.logEvent(Events.EVENT_VIEW_ITEM, null, Events.NAME_REGISTER_1, Events.SLUG_REGISTER_1);
    }

    @Override
    public void onViewDetached() {
        // Drops the view and clears the container that holds the registration request.
        view = null;
        subscriptionFactory.clear();
    }
}
