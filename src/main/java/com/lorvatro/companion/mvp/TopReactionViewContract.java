/*
 * Declares the reaction widget's contract. The presenter loads reactions for content given its
 * type, id and slug and handles selection, while the view shows int drawable values, a reaction
 * popup or the login screen.
 */
package com.lorvatro.companion.mvp;

public interface TopReactionViewContract {

    interface View extends PresenterView {

        void goToLoginScreen();

        void setTopReaction(int drawable);

        void setSecondReaction(int drawable);

        void setThirdReaction(int drawable);

        void setReactionPopup(int[] reactions);
    }

    interface Presenter extends BasePresenter<View> {

        void load(String type, String id, String slug);

        void onReactionSelected(String reactionId);

        void onReactionUnselected();

        void onReactionSelection(int position);
    }
}
