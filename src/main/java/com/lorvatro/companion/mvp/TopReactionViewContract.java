package com.lorvatro.companion.mvp;

public interface TopReactionViewContract {

    interface View extends PresenterView {

        void goToLoginScreen();

        void setTopReaction(int unicodeReaction);

        void setSecondReaction(int unicodeReaction);

        void setThirdReaction(int unicodeReaction);

        void setReactionPopup(int[] reactions);
    }

    interface Presenter extends BasePresenter<View> {

        void load(String postId, String roomId, String storyId);

        void onReactionSelected(String reactionId);

        void onReactionUnselected();

        void onReactionSelection(int unicodeReaction);
    }
}
