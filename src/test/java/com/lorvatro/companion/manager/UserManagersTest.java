/*
 * Robolectric tests of the user managers against a stub server started once for the class. setUp
 * builds backend Services and a LoginManagerImpl on the user_prefs file before each test. The
 * helpers register an account and return its id, read the signed-in user's id, and assert that a
 * request fails with a FirebaseException of a given type. The first test takes one account through
 * sign-up, failed and successful sign-in, password reset and logout. The second registers a user,
 * then runs UserPlaylistManagerImpl and MetaDataManagerImpl as that user.
 */
package com.lorvatro.companion.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvatro.companion.FirebaseException;
import com.lorvatro.companion.Reactions;
import com.lorvatro.companion.RegistrationInfo;
import com.lorvatro.companion.Video;
import com.lorvatro.companion.preferences.UserPreferences;
import com.lorvatro.companion.util.ResourceUtilsImpl;
import com.lorvatro.companion.testing.Services;
import com.lorvatro.companion.testing.StubServerRule;
import com.lorvatro.stubserver.StubServer;

import java.nio.file.Paths;
import java.util.function.Supplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class UserManagersTest {
  /**
   * Every registration and correct sign-in uses this password. A wrong one is tried only to get
   * INVALID_PASSWORD.
   */
  private static final String PASSWORD = "secret1";
  private static StubServer server;
  private Services backend;
  private LoginManagerImpl loginManager;

  @BeforeClass
  public static void startServer() throws Exception {
    server = new StubServer(Paths.get(StubServer.DEFAULT_SEED));
    server.start(StubServer.DEFAULT_PORT);
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  @Before
  public void setUp() {
    Context context = RuntimeEnvironment.getApplication();
    backend = new Services(context);
    // With the immediate scheduler, requests finish on the calling thread, so toBlocking().first()
    // returns right away.
    loginManager = new LoginManagerImpl(Schedulers.immediate(), backend.firebase, backend.users,
        new UserPreferences(context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)),
        new ResourceUtilsImpl(context));
  }

  /**
   * Only email and first name are filled in. The returned user id is the one the later checks
   * compare against.
   */
  private String register(String email) {
    RegistrationInfo info = new RegistrationInfo();
    info.setEmail(email);
    info.setFirstName("Sam");
    return loginManager.registerWithEmailAndPassword(email, PASSWORD, info).toBlocking().first().getUserId();
  }

  private String currentUserId() {
    return loginManager.getCurrentUserID().toBlocking().first();
  }

  /**
   * Any success fails the test. Only FirebaseException is caught, so any other error ends the test
   * as an error instead of a failed type check.
   */
  private static void assertFirebaseError(String type, Observable<?> request) {
    try {
      request.toBlocking().first();
      fail("expected " + type);
    } catch (FirebaseException e) {
      assertEquals(type, e.getType());
    }
  }

  @Test
  public void signUpSignInPasswordResetAndLogOut() {
    String userId = register("sam@lorvatro.test");
    // Registering also signs the new user in, so the current id is theirs at once.
    assertEquals(userId, currentUserId());
    assertEquals("sam@lorvatro.test", loginManager.getUser().toBlocking().first().getEmail());
    assertFirebaseError("EMAIL_EXISTS", loginManager.registerWithEmailAndPassword("sam@lorvatro.test", PASSWORD,
        new RegistrationInfo()));

    loginManager.logout();
    // Signed out, the current id is an empty string, not null.
    assertEquals("", currentUserId());
    assertFirebaseError("INVALID_PASSWORD", loginManager.loginWithEmailAndPassword("sam@lorvatro.test", "wrong1"));
    assertFirebaseError("EMAIL_NOT_FOUND", loginManager.loginWithEmailAndPassword("kim@lorvatro.test", PASSWORD));
    // Failed sign-ins leave the manager signed out.
    assertEquals("", currentUserId());

    assertEquals("sam@lorvatro.test",
        loginManager.loginWithEmailAndPassword("sam@lorvatro.test", PASSWORD).toBlocking().first().getEmail());
    // Signing in again restores the id issued at registration.
    assertEquals(userId, currentUserId());
    assertTrue(loginManager.sendPasswordReset("sam@lorvatro.test").toBlocking().first());
    // Resetting an unknown address fails with the same type as signing in with one.
    assertFirebaseError("EMAIL_NOT_FOUND", loginManager.sendPasswordReset("kim@lorvatro.test"));
  }

  @Test
  public void playlistsFollowsAndReactions() {
    register("alex@lorvatro.test");
    // The playlist manager acts for whoever loginManager has signed in, here the user just
    // registered.
    UserPlaylistManagerImpl playlists = new UserPlaylistManagerImpl(backend.users, loginManager,
        Schedulers.immediate(), Schedulers.immediate());
    // The new playlist's id is read from the first playlist item in the response.
    String playlistId = playlists.createNewPlaylist("Best goals").toBlocking().first().getPlaylistItem().get(0).getId();
    // Only mediaid is set, since the test uses nothing of the video but its id.
    Video video = new Gson().fromJson("{\"mediaid\": \"vid-1001\"}", Video.class);
    assertFalse(playlists.isVideoInPlaylist(playlistId, video.getId()).toBlocking().first());
    // as PlaylistDialogPresenter calls it: video id first
    playlists.addVideoToPlaylist(video.getId(), playlistId).toBlocking().first();
    assertTrue(playlists.isVideoInPlaylist(playlistId, video.getId()).toBlocking().first());
    // Removal takes the whole Video, while the add above takes only its id.
    playlists.removeVideoFromPlaylist(video, playlistId).toBlocking().first();
    assertFalse(playlists.isVideoInPlaylist(playlistId, video.getId()).toBlocking().first());

    assertTrue(playlists.followPlaylist("pl-best-saves").toBlocking().first().isSuccessful());
    // Clearing the cache makes the next check ask the server, so it shows the follow was stored
    // there.
    playlists.clearPlaylistCache();
    assertTrue(playlists.isFollowingPlaylist("pl-best-saves").toBlocking().first());
    assertTrue(playlists.unfollowPlaylist("pl-best-saves").toBlocking().first().isSuccessful());
    assertFalse(playlists.isFollowingPlaylist("pl-best-saves").toBlocking().first());

    MetaDataManagerImpl metaData = new MetaDataManagerImpl(backend.media, loginManager, Schedulers.immediate());
    // Each call fetches the metadata again, so the await below sees new state.
    Supplier<Reactions> reactions = () -> metaData.getMetaData("video", "vid-1001").toBlocking().first().getReactions();
    metaData.addReaction("video", "vid-1001", "love");
    StubServerRule.await(() -> "love".equals(reactions.get().getUser())); // sent in the background
    // This user's reaction is then also the top one.
    assertEquals("love", reactions.get().getTop());
    metaData.removeReaction("video", "vid-1001", "love");
    // Removal is also sent in the background, so the test waits until no reaction is set for the
    // user.
    StubServerRule.await(() -> reactions.get().getUser() == null);
  }
}
