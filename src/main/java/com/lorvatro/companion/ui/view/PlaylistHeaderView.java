/*
 * Shows a playlist header (a title, an optional divider and one image button) and passes user
 * actions to an injected presenter, which calls back through the PlaylistHeaderContract.View
 * methods. The one button has two modes: follow mode, set by showFollow or showFollowing, and menu
 * mode, set by enableUserMenu. The mode is kept in the button's tag, and the click handler reads
 * that tag to choose between the presenter's follow and menu handlers. Setup runs in a fixed
 * order: inflate, bind views, inject, read attributes, then attach the presenter. Dialogs, the
 * popup menu, the share chooser and toasts all use the view's context.
 */
package com.lorvatro.companion.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvatro.companion.CompanionApplication;
import com.lorvatro.companion.PlaylistHeaderItem;
import com.lorvatro.companion.R;
import com.lorvatro.companion.di.modules.PlaylistHeaderModule;
import com.lorvatro.companion.mvp.PlaylistHeaderContract;
import com.lorvatro.companion.ui.activities.UserOnBoardingActivity;
import com.lorvatro.companion.util.ResourceUtils;
import com.lorvatro.companion.util.StringUtil;

import javax.inject.Inject;

/**
 * Playlist header view.
 */
public class PlaylistHeaderView extends ConstraintLayout implements PlaylistHeaderContract.View {

    /**
     * Tags stored on the follow button to mark its mode. onFollowClicked compares them by
     * reference, so the button must be tagged with these exact constants.
     */
    private static final String FOLLOW_TAG = "follow_tag";
    private static final String MENU_TAG = "menu_tag";

    @BindView(R.id.textview_playlist_title)
    protected TextView textViewTitle;
    @BindView(R.id.playlist_header_divider)
    protected View viewHeaderDivider;
    @BindView(R.id.imagebutton_follow)
    protected ImageButton imageButtonFollow;

    @Inject
    protected ResourceUtils resourceUtils;
    /**
     * Set by the component injection in setup. Every user action and lifecycle event is passed to
     * it.
     */
    @Inject
    protected PlaylistHeaderContract.Presenter presenter;

    /**
     * The constructor.
     *
     * @param context The context.
     */
    public PlaylistHeaderView(final Context context) {
        // Passes a null attribute set, so setup leaves the divider as the layout defines it.
        super(context, null);
        setup(null);
    }

    /**
     * The constructor.
     *
     * @param context The context.
     * @param attributeSet The attribute set.
     */
    public PlaylistHeaderView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        setup(attributeSet);
    }

    /**
     * Setup initial view.
     * @param attributeSet The attribute set, may be null.
     */
    private void setup(final AttributeSet attributeSet) {
        // Inflates into this view with attachToRoot true, so the children exist before
        // ButterKnife.bind looks them up.
        LayoutInflater.from(getContext()).inflate(R.layout.view_playlist_header, this, true);

        ButterKnife.bind(this);

        // Injection must come before the presenter is used below and before any click can reach
        // it.
        CompanionApplication.get(getContext())
                .getAppComponent()
                .plus(new PlaylistHeaderModule())
                .inject(this);

        if (attributeSet != null) {
            // Reads showHeaderDivider, which defaults to false, and recycles the TypedArray right
            // after the read. Only true changes the divider; false leaves its layout visibility as
            // it is.
            TypedArray ta = getContext().obtainStyledAttributes(attributeSet, R.styleable.PlaylistHeaderView);
            boolean needDivider = ta.getBoolean(R.styleable.PlaylistHeaderView_showHeaderDivider, false);
            ta.recycle();

            if (needDivider) {
                showHeaderDivider();
            }
        }

        // Attaches the presenter at construction. onAttachedToWindow attaches it again each time
        // the view enters a window, and onDetachedFromWindow detaches it.
        presenter.onViewAttached(this);
    }

    /**
     * Binds presenter.
     * @param playlistHeaderItem The playlist header item.
     */
    public void bind(final PlaylistHeaderItem playlistHeaderItem) {
        // The view does no work on the item itself. Its shown state changes only through the View
        // callbacks below.
        presenter.bind(playlistHeaderItem);
    }

    @Override
    public void disableUserMenu() {
        // GONE removes the button from the layout, while hideFollow uses INVISIBLE and keeps its
        // space.
        imageButtonFollow.setVisibility(GONE);
    }

    @Override
    public void enableUserMenu() {
        // Tagging with MENU_TAG makes the next click open the menu instead of following.
        imageButtonFollow.setTag(MENU_TAG);
        imageButtonFollow.setVisibility(VISIBLE);
        imageButtonFollow.setImageDrawable(getResources().getDrawable(R.drawable.ic_kebab));
        imageButtonFollow.setContentDescription(getResources().getString(R.string.label_more_options));
    }

    @Override
    public void goToLoginScreen(final int messageId) {
        // Does nothing when the context is not an Activity, since startActivityForResult needs
        // one. The message id is resolved to text here and passed under the registration_message
        // extra, and the result returns to the Activity with request code 2.
        if (getContext() instanceof Activity) {
            final Intent intent = new Intent(getContext(), UserOnBoardingActivity.class);
            intent.putExtra("registration_message", getResources().getString(messageId));
            ((Activity) getContext()).startActivityForResult(intent, 2);
            ((Activity) getContext()).overridePendingTransition(R.anim.activity_enter, R.anim.activity_hold);
        }
    }

    @Override
    public void hideFollow() {
        imageButtonFollow.setVisibility(INVISIBLE);
    }

    @Override
    public void hideHeaderDivider() {
        viewHeaderDivider.setVisibility(GONE);
    }

    @Override
    public void myLorvatroLoggedOut() {
        // Forwards only when injection has set the presenter.
        if (presenter != null) {
            presenter.myLorvatroLoggedOut();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.onViewAttached(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.onViewDetached();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.imagebutton_follow)
    public void onFollowClicked() {
        // Compares by reference against the constant. Only a tag set by enableUserMenu routes to
        // the menu; FOLLOW_TAG, a null tag (no mode set yet) or any other tag routes to follow.
        if (MENU_TAG == imageButtonFollow.getTag()) {
            presenter.onMenuClicked();
        } else {
            presenter.onFollowClicked();
        }
    }

    @Override
    public void setTitle(final String title) {
        // A null or empty title hides the TextView with GONE so it takes no space; otherwise the
        // text is set and shown.
        if (StringUtil.isNotEmpty(title)) {
            textViewTitle.setText(title);
            textViewTitle.setVisibility(VISIBLE);
        } else {
            textViewTitle.setVisibility(GONE);
        }
    }

    @Override
    public void showConfirmDeleteDialog() {
        // Only the positive button calls the presenter. Cancelling or dismissing the dialog leaves
        // the playlist untouched.
        new MaterialDialog.Builder(getContext())
                .title(R.string.label_confirm_delete)
                .content(R.string.label_are_you_sure_you_want_to_delete_playlist)
                .positiveText(R.string.label_yes)
                .negativeText(R.string.label_cancel)
                .onPositive((dialog, which) ->
                        presenter.onConfirmDeletePlaylistClicked())
                .show();
    }

    @Override
    public void showFollow() {
        // Resets the tag to FOLLOW_TAG, so a button that was in menu mode goes back to follow
        // clicks.
        imageButtonFollow.setTag(FOLLOW_TAG);
        imageButtonFollow.setVisibility(VISIBLE);
        imageButtonFollow.setImageDrawable(getResources().getDrawable(R.drawable.ic_favourite));
        imageButtonFollow.setContentDescription(getResources().getString(R.string.label_follow));
    }

    @Override
    public void showFollowing() {
        // Same as showFollow except for the active drawable. The content description stays the
        // follow label in both states.
        imageButtonFollow.setTag(FOLLOW_TAG);
        imageButtonFollow.setVisibility(VISIBLE);
        imageButtonFollow.setImageDrawable(getResources().getDrawable(R.drawable.ic_favourite_active));
        imageButtonFollow.setContentDescription(getResources().getString(R.string.label_follow));
    }

    @Override
    public void showHeaderDivider() {
        viewHeaderDivider.setVisibility(VISIBLE);
    }

    @Override
    public void showMenu(final int menuId) {
        // Anchored on the follow button so the popup opens next to it.
        PopupMenu popupMenu = new PopupMenu(getContext(), imageButtonFollow);
        popupMenu.getMenuInflater().inflate(menuId, popupMenu.getMenu());
        popupMenu.show();
        // The listener is set after show and still applies to later item clicks. Share, rename and
        // delete map to presenter calls, and other ids are ignored.
        popupMenu.setOnMenuItemClickListener(item -> {
            int id = item.getItemId();
            switch (id) {
                case R.id.action_share:
                    presenter.onSharePlaylistClicked();
                    break;
                case R.id.action_rename_playlist:
                    presenter.onRenamePlaylistClicked();
                    break;
                case R.id.action_delete_playlist:
                    presenter.onDeletePlaylistClicked();
                    break;
                default:
                    break;
            }
            // Returning false reports the click as not consumed.
            return false;
        });
    }

    @Override
    public void showPlaylistNameUpdateDialog() {
        // The input has the playlist title label as hint, no prefill and empty input disallowed.
        // The callback turns the CharSequence into a String for the presenter, and the input type
        // asks the keyboard to capitalise words.
        new MaterialDialog.Builder(getContext())
                .title(R.string.label_rename)
                .input(
                        getResources().getString(R.string.label_playlist_title),
                        null,
                        false,
                        (dialog, input) ->
                                presenter.onPlaylistTitleUpdated(String.valueOf(input)))
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                .positiveText(R.string.label_update)
                .negativeText(R.string.label_cancel)
                .show();
    }

    @Override
    public void showShareDialog(String link) {
        // Shares the link as plain text through a chooser titled with the share label, so the user
        // picks the target app.
        final Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, link);
        getContext()
                .startActivity(Intent.createChooser(
                        sendIntent, getResources().getString(R.string.label_share_this_playlist_using)));
    }

    @Override
    public void showToast(final int messageId) {
        // Resolves the message id here; the String overload below shows its text as given.
        Toast.makeText(getContext(), getResources().getString(messageId), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(final String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
