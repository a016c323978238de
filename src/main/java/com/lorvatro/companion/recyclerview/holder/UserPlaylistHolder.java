/*
 * Row holder for one user playlist, acting as a passive view that a presenter drives. The
 * constructor binds the views, gets Picasso and the presenter from the app's Dagger component, and
 * attaches itself. bind reattaches and hands the item to the presenter, which answers through the
 * setters and the dialog methods. Window attach, window detach and recycling attach or detach the
 * presenter. Menu picks, dialog confirmations and typed titles are forwarded to presenter methods
 * and are not handled here.
 */
package com.lorvatro.companion.recyclerview.holder;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvatro.companion.CompanionApplication;
import com.lorvatro.companion.R;
import com.lorvatro.companion.UserPlaylistItem;
import com.lorvatro.companion.di.modules.UserPlaylistHolderModule;
import com.lorvatro.companion.mvp.UserPlaylistHolderContract;
import com.lorvatro.companion.util.RoundedCornersTransformation;
import com.squareup.picasso.Picasso;

public class UserPlaylistHolder extends BaseViewHolder implements UserPlaylistHolderContract.Video {

    @BindView(R.id.imageview_playlist_item_menu)
    protected ImageView imageViewMenu;

    @BindView(R.id.imageview_user_playlist)
    protected ImageView imageViewPlaylist;

    @BindView(R.id.textview_user_playlist_title)
    protected TextView textViewTitle;

    @BindView(R.id.textview_user_playlist_video_count)
    protected TextView textViewVideoCount;

    protected Picasso picasso;

    protected UserPlaylistHolderContract.Presenter presenter;

    public UserPlaylistHolder(View view) {

        super(view);
        ButterKnife.bind(this, view);
        // Injection must come before the next line, because presenter and picasso stay null until
        // this call fills them.
        CompanionApplication.get(view.getContext()).getAppComponent().plus(new UserPlaylistHolderModule()).inject(this);

        presenter.onViewAttached(this);
    }

    public void bind(UserPlaylistItem userPlaylistItem) {

        // Reattaching on every bind points the presenter back at this holder, since recycling or
        // leaving the window may have detached it.
        presenter.onViewAttached(this);
        presenter.load(userPlaylistItem);
    }

    @Override
    public void displayMenu(int menu) {

        // The popup is anchored to the menu icon. The menu argument is a menu resource id that
        // gets inflated into it.
        PopupMenu popupMenu = new PopupMenu(itemView.getContext(), imageViewMenu);
        popupMenu.getMenuInflater().inflate(menu, popupMenu.getMenu());
        popupMenu.show();

        popupMenu.setOnMenuItemClickListener(menuItem -> {

            switch (menuItem.getItemId()) {

                case R.id.action_rename_playlist:
                    presenter.onRenamePlaylistClicked();
                    break;
                case R.id.action_delete_playlist:
                    presenter.onDeletePlaylistClicked();
                    break;
                case R.id.action_share:
                    presenter.onSharePlaylistClicked();
                    break;
                default:
                    break;
            }

            // Returning false reports the click as not consumed. Known items have already been
            // forwarded to the presenter, and unknown ids are ignored.
            return false;
        });
    }

    @OnClick(R.id.imageview_playlist_item_menu)
    public void onVideoMenuClicked() {

        // The click only notifies the presenter; a menu appears only if displayMenu is called
        // afterwards.
        presenter.onPlaylistMenuClicked();
    }

    @Override
    public void onViewAttachedToWindow() {

        presenter.onViewAttached(this);
    }

    @Override
    public void onViewDetachedFromWindow() {

        presenter.onViewDetached();
    }

    @Override
    public void onViewRecycled() {

        // Recycling detaches the presenter the same way leaving the window does, and the next bind
        // attaches it again.
        presenter.onViewDetached();
    }

    @Override
    public void setImage(String imageUrl) {

        // Picasso loads asynchronously. The same rounded drawable serves as both placeholder and
        // error image, so a failed load looks like one still in progress.
        picasso.load(imageUrl)
                       .transform(new RoundedCornersTransformation(20, 0))
                       .placeholder(R.drawable.placeholder_light_rounded)
                       .error(R.drawable.placeholder_light_rounded)
                       .into(imageViewPlaylist);
    }

    @Override
    public void setTitle(String title) {

        textViewTitle.setText(title);
    }

    @Override
    public void setVideoCount(String videoCount) {

        textViewVideoCount.setText(videoCount);
    }

    @Override
    public void showConfirmDeleteDialog() {

        // Only the positive button reaches the presenter; cancel just closes the dialog.
        new MaterialDialog.Builder(itemView.getContext()).title(R.string.label_confirm_delete)
                .content(R.string.label_are_you_sure_you_want_to_delete_playlist).positiveText(R.string.label_yes).negativeText(R.string.label_cancel)
                .onPositive((dialog, which) -> presenter.onConfirmDeletePlaylistClicked()).show();
    }

    @Override
    public void showPlaylistNameUpdateDialog() {

        // The input has a hint from a string resource, no prefill, and empty input is not allowed.
        // The entered text is passed to the presenter as a String, and each word is capitalised as
        // typed.
        new MaterialDialog.Builder(itemView.getContext()).title(R.string.label_rename)
                .input(itemView.getResources().getString(R.string.label_playlist_title), null, false,
                        (dialog, sequence) -> presenter.onPlaylistTitleUpdated(String.valueOf(sequence))).inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                .positiveText(R.string.label_update).negativeText(R.string.label_cancel).show();
    }

    @Override
    public void showShareDialog(String playlistTitle) {

        // Shares only the playlist title as plain text, and the chooser lets the user pick the
        // receiving app.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, playlistTitle);
        itemView.getContext()
                .startActivity(Intent.createChooser(sendIntent, itemView.getResources().getString(R.string.label_share_this_playlist_using)));
    }

    @Override
    public void showToast(int toast) {

        // toast is a string resource id, resolved here before the toast is shown.
        Toast.makeText(itemView.getContext(), itemView.getResources().getString(toast), Toast.LENGTH_SHORT).show();
    }
}
