/*
 * A dialog that adds the video from newInstance to one of the user's playlists, or to a new
 * playlist created on the spot. The fragment is a passive view: taps go to the injected presenter,
 * and results come back through the show methods and updatePlaylistItems. The presenter is
 * injected in onCreate, attached in onCreateView just before the playlist request, and detached in
 * onDestroyView.
 */
package com.lorvatro.companion.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.lorvatro.companion.CompanionApplication;
import com.lorvatro.companion.R;
import com.lorvatro.companion.UserPlaylistItem;
import com.lorvatro.companion.Video;
import com.lorvatro.companion.di.modules.PlaylistDialogModule;
import com.lorvatro.companion.mvp.PlaylistDialogContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds a video to one of the user's playlists, or to a new one.
 */
public class PlaylistDialogFragment extends DialogFragment implements PlaylistDialogContract.View {

  /**
   * The key under which newInstance stores the video and onCreate reads it back.
   */
  private static final String ARG_VIDEO = "video";

  /**
   * Not private, so that PlaylistDialogFragment_MembersInjector, which is in the same package, can
   * assign it.
   */
  protected PlaylistDialogContract.Presenter presenter;

  private Video video;
  /**
   * Kept in step with the adapter: row i shows playlistItems.get(i).getTitle(), so a click
   * position indexes straight into this list. It starts empty, so there are no rows to click
   * before the first update.
   */
  private List<UserPlaylistItem> playlistItems = new ArrayList<>();
  private ArrayAdapter<String> adapter;
  private View viewNewPlaylist;
  private EditText editTextTitle;

  public static PlaylistDialogFragment newInstance(Video video) {
    Bundle args = new Bundle();
    args.putSerializable(ARG_VIDEO, video);
    PlaylistDialogFragment fragment = new PlaylistDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // requireArguments throws if the fragment was created without newInstance and so has no
    // arguments.
    video = (Video) requireArguments().getSerializable(ARG_VIDEO);
    // Injection must come before onCreateView, which calls presenter.
    CompanionApplication.get(getContext()).getAppComponent().plus(new PlaylistDialogModule()).inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.view_playlist_dialog, container, false);
    viewNewPlaylist = root.findViewById(R.id.view_playlist_dialog_new);
    editTextTitle = root.findViewById(R.id.edittext_playlist_dialog_title);

    // The adapter starts empty; its rows come only from updatePlaylistItems.
    adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
    ListView listView = root.findViewById(R.id.listview_playlist_dialog);
    listView.setAdapter(adapter);
    // The row position is looked up in playlistItems at the moment of the click, so it always
    // refers to the latest list.
    listView.setOnItemClickListener(
        (parent, view, position, id) -> presenter.addVideoToPlaylist(video, playlistItems.get(position)));

    root.findViewById(R.id.button_playlist_dialog_create)
        .setOnClickListener(view -> presenter.onCreatePlaylistClicked());
    // The raw text of the field is passed on as typed; an empty title is reported back through
    // showEmptyPlaylistTitleWarning.
    root.findViewById(R.id.button_playlist_dialog_add).setOnClickListener(
        view -> presenter.createAndAddToPlaylist(video, editTextTitle.getText().toString()));

    // The view is attached before the request, so a presenter that answers right away already has
    // a view to send the items to.
    presenter.onViewAttached(this);
    presenter.requestPlaylistItems();
    return root;
  }

  @Override
  public void onDestroyView() {
    // Detaching before super lets the presenter stop calling this view before its widgets are torn
    // down.
    presenter.onViewDetached();
    super.onDestroyView();
  }

  @Override
  public void showCreatePlaylistError() {
    showToast(R.string.error_creating_playlist);
  }

  @Override
  public void showCreatePlaylistView() {
    viewNewPlaylist.setVisibility(View.VISIBLE);
  }

  @Override
  public void showEmptyPlaylistTitleWarning() {
    // The error is shown on the title field itself rather than as a toast.
    editTextTitle.setError(getString(R.string.error_empty_playlist_title));
  }

  @Override
  public void showExistsInPlaylistWarning() {
    showToast(R.string.label_video_already_in_playlist);
  }

  @Override
  public void showGenericError() {
    showToast(R.string.error_generic);
  }

  @Override
  public void showMaxPlaylistReachedWarning() {
    showToast(R.string.label_max_playlists_reached);
  }

  @Override
  public void showSuccess() {
    showToast(R.string.label_added_to_playlist);
    // Success is the only outcome that closes the dialog; every warning and error leaves it open.
    dismiss();
  }

  @Override
  public void showUpdatePlaylistError() {
    showToast(R.string.error_updating_playlist);
  }

  @Override
  public void updatePlaylistItems(List<UserPlaylistItem> items) {
    // The list is replaced before the adapter is refilled, so positions match row for row. For
    // example, items [A, B] give rows "A" and "B", and a click on position 1 picks B.
    playlistItems = items;
    adapter.clear();
    for (UserPlaylistItem item : items) {
      adapter.add(item.getTitle());
    }
  }

  private void showToast(int messageId) {
    // requireContext throws if the fragment is no longer attached when a result arrives.
    Toast.makeText(requireContext(), messageId, Toast.LENGTH_SHORT).show();
  }
}
