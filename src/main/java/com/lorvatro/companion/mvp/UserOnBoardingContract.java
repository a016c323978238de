/*
 * Contract for the multi-step registration flow. The view switches between the register and
 * consent screens, shows toasts and loading, and finishes on success. The presenter receives
 * registration details, the consent choice, back navigation and messages.
 */
package com.lorvatro.companion.mvp;

import com.lorvatro.companion.RegistrationInfo;

public interface UserOnBoardingContract {

    interface View extends PresenterView {
        void showToast(int messageId);

        void showToast(String message);

        void hideLoading();

        void showLoading();

        void showRegisterScreen();

        void showConsentScreen();

        void finishActivityLoginSuccessful();

    }

    interface Presenter extends BasePresenter<View> {
        void onRegistrationComplete(RegistrationInfo registrationInfo);

        /**
         * The boolean is the marketing consent choice, stored on the pending registration before
         * sign-up.
         */
        void onConsentRegisterClicked(boolean marketingConsentGranted);

        void onConsentBackClicked();

        void onRegistrationMessageProvided(String message);

        void logLoginAnalytics();
    }
}
