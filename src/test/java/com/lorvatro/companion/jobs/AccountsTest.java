/*
 * Runs the account journeys in Robolectric against the stub server. Each test builds the main
 * screen, opens the account screen from the drawer header, and fills forms through small view
 * helpers. It then checks the UI (field errors, toasts, the drawer header) and also what the
 * server now holds, read back with direct HTTP calls. openFromHeader stores the intent
 * MainActivity started in the shared request field, and returnToMain hands the child's result back
 * against that intent. Each opened screen is therefore paired with one returnToMain before the
 * next is opened.
 */
package com.lorvatro.companion.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvatro.companion.R;
import com.lorvatro.companion.testing.StubServerRule;
import com.lorvatro.companion.ui.activities.MainActivity;
import com.lorvatro.companion.ui.activities.ProfileActivity;
import com.lorvatro.companion.ui.activities.UserOnBoardingActivity;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J33-J39: the account, from the main screen's drawer header, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
  /**
   * Every account the tests create uses this password, so login and signIn can reuse it. It passes
   * the registration form's password check, while "abc" is refused.
   */
  private static final String PASSWORD = "secret1";

  /**
   * The rule runs the stub server for each test; its await is used throughout to wait until a
   * condition reached on other threads holds.
   */
  @Rule public StubServerRule stub = new StubServerRule();
  /**
   * Rebuilt before every test; the header helpers and openFromHeader read its views.
   */
  private MainActivity main;
  /**
   * The intent of the last screen main started for a result; returnToMain needs it, so
   * openFromHeader must run first.
   */
  private android.content.Intent request;

  @Before
  public void start() {
    // setup() takes the activity through create, start and resume, so the drawer header is laid
    // out before any test clicks it.
    main = Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  @Test
  public void registrationFormShowsEachErrorThenMovesToConsent() { // J33
    // Tapping Next on an empty form must show every field error at once, with the country error
    // coming only as a toast.
    UserOnBoardingActivity onBoarding = openFromHeader(UserOnBoardingActivity.class);
    click(onBoarding.findViewById(R.id.button_register_tab));
    click(onBoarding.findViewById(R.id.buttonNext));
    // The order follows errors(): first name, last name, email, password, confirm, date of birth,
    // then the gender text; "null" means that field has no error.
    assertEquals("Please enter your first name.|Please enter your last name.|Please enter a valid email address.|"
        + "Please enter a valid password.|null|Please enter a valid date of birth.|Please select a gender.", errors(onBoarding));
    assertEquals("Please select a country.", ShadowToast.getTextOfLatestToast());

    fillRegistration(onBoarding, "sam@lorvatro", "abc", "abc");
    // "sam@lorvatro" is refused as an email and "abc" as a password, while the matching confirm
    // gets no mismatch error. The gender text is now empty, so the string ends in '|'.
    assertEquals("null|null|Please enter a valid email address.|Please enter a valid password.|null|null|", errors(onBoarding));
    fillRegistration(onBoarding, "sam@lorvatro.test", PASSWORD, "secret2");
    assertEquals("null|null|null|null|The passwords do not match.|null|", errors(onBoarding));
    fillRegistration(onBoarding, "sam@lorvatro.test", PASSWORD, PASSWORD);
    // Child 1 of the register flipper is the consent page, whose web view and buttons J34 uses.
    assertEquals(1, ((ViewFlipper) onBoarding.findViewById(R.id.view_register_container)).getDisplayedChild());
  }

  @Test
  public void consentRegistersWithMarketingAndRefusesAnEmailInUse() throws IOException { // J34
    // Kim's account is made on the server first, so registering with Kim's email hits the "in use"
    // answer.
    account("kim@lorvatro.test");
    UserOnBoardingActivity onBoarding = openFromHeader(UserOnBoardingActivity.class);
    click(onBoarding.findViewById(R.id.button_register_tab));
    fillRegistration(onBoarding, "kim@lorvatro.test", PASSWORD, PASSWORD);
    // The consent page's URL with the base address stripped becomes a path fetched directly, to
    // check that the page offers the marketing option.
    String page = shadowOf((android.webkit.WebView) onBoarding.findViewById(R.id.webview_consent)).getLastLoadedUrl();
    assertTrue(http(page.replace("http://127.0.0.1:18080/", ""), null).contains("News and offers"));

    click(onBoarding.findViewById(R.id.button_consent_register));
    StubServerRule.await(() -> "This email address is already in use.".equals(ShadowToast.getTextOfLatestToast()));
    // A refused registration must leave the screen open so the user can go back and change the
    // email.
    assertFalse(onBoarding.isFinishing());

    click(onBoarding.findViewById(R.id.button_consent_back));
    fillRegistration(onBoarding, "sam@lorvatro.test", PASSWORD, PASSWORD);
    // Ticking marketing here is what makes the server store "1" below.
    click(onBoarding.findViewById(R.id.checkbox_consent_marketing));
    click(onBoarding.findViewById(R.id.button_consent_register));
    returnToMain(onBoarding);
    StubServerRule.await(() -> header().equals("Sam Doe sam@lorvatro.test"));
    JsonObject user = user();
    // pickDate(1990, 4, 3) uses a zero-based month, so May 3rd is stored as "03/05/1990". The
    // female radio gives "F", Netherlands gives "NL", and the ticked box gives marketing "1".
    assertEquals("Sam|Doe|03/05/1990|F|NL|en|1", String.join("|", user.get("first_name").getAsString(),
        user.get("last_name").getAsString(), user.get("birthday").getAsString(), user.get("gender").getAsString(),
        user.get("country").getAsString(), user.get("language").getAsString(), user.get("marketing").getAsString()));
  }

  @Test
  public void loginRefusesBadInputAndLogsIn() throws IOException { // J35
    account("kim@lorvatro.test");
    UserOnBoardingActivity onBoarding = openFromHeader(UserOnBoardingActivity.class);
    click(onBoarding.findViewById(R.id.button_login_tab));
    // An invalid email is caught on the form; login() then also asserts that no toast came.
    assertEquals("Please enter a valid email address.", login(onBoarding, "kim@lorvatro", PASSWORD));
    assertEquals("No account was found for this email address.", login(onBoarding, "sam@lorvatro.test", PASSWORD));
    assertEquals("The password is incorrect.", login(onBoarding, "kim@lorvatro.test", "wrong12"));
    // Kim's server account was created as Kim Lee, which is why the header below shows that name.
    assertEquals("You are logged in.", login(onBoarding, "kim@lorvatro.test", PASSWORD));
    returnToMain(onBoarding);
    StubServerRule.await(() -> header().equals("Kim Lee kim@lorvatro.test"));
  }

  @Test
  public void passwordResetAsksThenSends() throws IOException { // J36
    account("kim@lorvatro.test");
    UserOnBoardingActivity onBoarding = openFromHeader(UserOnBoardingActivity.class);
    click(onBoarding.findViewById(R.id.button_login_tab));
    type(onBoarding, R.id.edittext_login_email, "kim@");
    click(onBoarding.findViewById(R.id.textview_forgot_password));
    assertEquals("Please enter a valid email address.", error(onBoarding, R.id.textinput_login_email));
    // No dialog has been shown in this test yet, so the invalid email did not reach the
    // confirmation step.
    assertNull(ShadowDialog.getLatestDialog());

    type(onBoarding, R.id.edittext_login_email, "kim@lorvatro.test");
    click(onBoarding.findViewById(R.id.textview_forgot_password));
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    StubServerRule.await(() -> "Email sent".equals(ShadowToast.getTextOfLatestToast()));
    assertTrue(onBoarding.isFinishing());
  }

  @Test
  public void profileShowsTheUserAndSavesChanges() throws IOException { // J37
    register();
    ProfileActivity profile = openFromHeader(ProfileActivity.class);
    StubServerRule.await(() -> "Sam Doe".equals(text(profile, R.id.textview_profile_display_name)));
    // "false" because register() never ticks marketing, and the date appears in the same
    // day/month/year form the server stores.
    assertEquals("sam@lorvatro.test|03/05/1990|Female|Netherlands|false", String.join("|",
        text(profile, R.id.edittext_profile_email), text(profile, R.id.edittext_date_of_birth),
        text(profile, R.id.edittext_gender), text(profile, R.id.edittext_profile_country),
        "" + ((android.widget.CheckedTextView) profile.findViewById(R.id.checked_textview_consent_marketing)).isChecked()));

    // The edit views unlock their fields; the password one also shows the panel for changing it.
    click(profile.findViewById(R.id.view_edit_email));
    type(profile, R.id.edittext_profile_email, "sam.doe@lorvatro.test");
    click(profile.findViewById(R.id.view_edit_password));
    assertEquals(View.VISIBLE, profile.findViewById(R.id.view_update_password).getVisibility());
    type(profile, R.id.edittext_profile_password, PASSWORD);
    type(profile, R.id.edittext_profile_password_new, "secret9");
    type(profile, R.id.edittext_profile_password_confirm, "secret9");
    // Month 0 is January, so the server should store "02/01/1991".
    pickDate(profile.findViewById(R.id.view_edit_date_of_birth), 1991, 0, 2);
    type(profile, R.id.edittext_gender, "Male"); // what the gender menu writes
    click(profile.findViewById(R.id.view_edit_country));
    pickFromList("Belgium");
    // The box was unchecked after register(), so this click turns marketing on and the server
    // stores "1".
    click(profile.findViewById(R.id.checked_textview_consent_marketing));
    click(profile.findViewById(R.id.button_profile_save));
    returnToMain(profile);
    StubServerRule.await(() -> header().equals("Sam Doe sam.doe@lorvatro.test"));

    JsonObject user = user();
    assertEquals("sam.doe@lorvatro.test|02/01/1991|M|BE|1", String.join("|", user.get("email").getAsString(),
        user.get("birthday").getAsString(), user.get("gender").getAsString(), user.get("country").getAsString(),
        user.get("marketing").getAsString()));
    // The new password must work on the auth stub for the new email; a successful sign-in answer
    // carries "localId".
    assertTrue(signIn("sam.doe@lorvatro.test", "secret9").contains("localId"));
  }

  @Test
  public void logoutReturnsToLoggedOut() { // J38
    register();
    // Switches main to the profile tab first, so its empty-state flipper is the one checked after
    // logout.
    click(main.findViewById(R.id.action_my_lorvatro));
    ProfileActivity profile = openFromHeader(ProfileActivity.class);
    click(profile.findViewById(R.id.button_profile_logout));
    returnToMain(profile);
    // Logout clears the stored user id.
    assertNull(userId());
    StubServerRule.await(() -> header().equals("Create profile Click here to create an account"));
    View state = ((ViewFlipper) main.findViewById(R.id.viewflipper_empty_state)).getCurrentView();
    assertEquals(R.id.state_login_required, state.getId());
  }

  @Test
  public void deleteAccountRemovesItFromTheServer() throws IOException { // J39
    register();
    // Read before deleting, because afterwards the preference is cleared and the server is queried
    // by this id.
    String userId = userId();
    ProfileActivity profile = openFromHeader(ProfileActivity.class);
    StubServerRule.await(() -> "Sam Doe".equals(text(profile, R.id.textview_profile_display_name)));
    click(profile.findViewById(R.id.textview_delete_my_account));
    // The first tap, with no password typed, must only show the field error.
    assertEquals("Please enter your password.", error(profile, R.id.textinput_profile_password));
    type(profile, R.id.edittext_profile_password, PASSWORD);
    click(profile.findViewById(R.id.textview_delete_my_account));
    returnToMain(profile);
    assertEquals("Your account has been deleted.", ShadowToast.getTextOfLatestToast());
    assertNull(userId());
    StubServerRule.await(() -> header().startsWith("Create profile"));
    // The server answers success false for a user id it no longer holds.
    assertTrue(http("api/v4/user/" + userId, null).contains("\"success\":false"));
    assertTrue(signIn("sam@lorvatro.test", PASSWORD).contains("EMAIL_NOT_FOUND"));
  }

  @Test
  public void closingThePasswordChangeKeepsTheCurrentPasswordForANewEmail() { // J37
    register();
    ProfileActivity profile = openFromHeader(ProfileActivity.class);
    StubServerRule.await(() -> "Sam Doe".equals(text(profile, R.id.textview_profile_display_name)));
    click(profile.findViewById(R.id.view_edit_email));
    type(profile, R.id.edittext_profile_email, "sam.doe@lorvatro.test");
    click(profile.findViewById(R.id.view_edit_password));
    type(profile, R.id.edittext_profile_password, PASSWORD);
    click(profile.findViewById(R.id.view_edit_password));
    assertTrue(profile.findViewById(R.id.edittext_profile_password).isEnabled());
    click(profile.findViewById(R.id.button_profile_save));
    returnToMain(profile);
    StubServerRule.await(() -> header().equals("Sam Doe sam.doe@lorvatro.test"));
  }

  // ---- the app

  /** Clicks the drawer header and starts the activity MainActivity asks for. */
  private <T extends Activity> T openFromHeader(Class<T> type) {
    // The click goes to the header's parent view, which is the one the drawer makes clickable.
    click((View) main.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_account_header).getParent());
    // The screen is started on the main thread after the click, so the test waits until an intent
    // is queued.
    StubServerRule.await(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
    // Taking the intent removes it from the queue, so each call sees only its own start.
    request = shadowOf(main).getNextStartedActivityForResult().intent;
    // Fails if main chose another screen, for example the profile screen instead of on-boarding
    // because of the login state.
    assertEquals(type.getName(), request.getComponent().getClassName());
    // The child is built with main's own intent, so it sees the extras main put there.
    return Robolectric.buildActivity(type, request).setup().get();
  }

  private void returnToMain(Activity activity) {
    // Waits until the child has called finish, which is when its result code and data are final.
    StubServerRule.await(activity::isFinishing);
    // Hands the result to main the way the framework would, matched by the stored request intent.
    shadowOf(main).receiveResult(request, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
  }

  /** Registers Sam Doe (no marketing) through the registration and consent screens. */
  private void register() {
    UserOnBoardingActivity onBoarding = openFromHeader(UserOnBoardingActivity.class);
    click(onBoarding.findViewById(R.id.button_register_tab));
    fillRegistration(onBoarding, "sam@lorvatro.test", PASSWORD, PASSWORD);
    click(onBoarding.findViewById(R.id.button_consent_register));
    returnToMain(onBoarding);
    // A header starting with the name shows that main has processed the result and the new login.
    StubServerRule.await(() -> header().startsWith("Sam Doe"));
  }

  /**
   * Always enters Sam Doe, born 3 May 1990, female, from the Netherlands, and ends by tapping
   * Next, which leads to the consent page when every field is valid.
   */
  private static void fillRegistration(Activity a, String email, String password, String confirm) {
    type(a, R.id.editTextFirstname, "Sam");
    type(a, R.id.editTextLastname, "Doe");
    type(a, R.id.editTextEmail, email);
    type(a, R.id.editTextPassword, password);
    type(a, R.id.editTextPasswordConfirm, confirm);
    // The month is zero-based, so 4 is May.
    pickDate(a.findViewById(R.id.editTextDateOfBirth), 1990, 4, 3);
    click(a.findViewById(R.id.radiobutton_gender_female));
    // The click opens the country list dialog that pickFromList reads from.
    click(a.findViewById(R.id.editTextCountry));
    pickFromList("Netherlands");
    click(a.findViewById(R.id.buttonNext));
  }

  /** Logs in and answers the login screen's message. */
  private static String login(Activity a, String email, String password) {
    type(a, R.id.edittext_login_email, email);
    type(a, R.id.edittext_login_password, password);
    // Clearing earlier toasts keeps a message from a previous attempt from being taken as this
    // attempt's answer.
    ShadowToast.reset();
    click(a.findViewById(R.id.button_login));
    // No error reads as the string "null", because error() goes through String.valueOf.
    String error = error(a, R.id.textinput_login_email);
    if (error.equals("null")) {
      // With no field error the request goes to the server, so the answer is the toast that
      // arrives later.
      StubServerRule.await(() -> ShadowToast.getTextOfLatestToast() != null);
      return ShadowToast.getTextOfLatestToast();
    }
    assertNull(ShadowToast.getTextOfLatestToast());
    return error;
  }

  /**
   * Name and email joined by a space; when logged out, these two views hold the "Create profile"
   * prompt instead.
   */
  private String header() {
    return text(main, com.mikepenz.materialdrawer.R.id.material_drawer_account_header_name) + " "
        + text(main, com.mikepenz.materialdrawer.R.id.material_drawer_account_header_email);
  }

  private static String errors(Activity a) {
    StringBuilder all = new StringBuilder();
    for (int id : new int[] {R.id.inputLayoutFirstname, R.id.inputLayoutLastname, R.id.inputLayoutEmail,
        R.id.inputLayoutPassword, R.id.inputLayoutPasswordConfirm, R.id.inputLayoutDateOfBirth}) {
      // Each of the six layouts is followed by '|', and the gender text is appended with no
      // separator, so an empty gender error leaves a trailing '|'.
      all.append(error(a, id)).append('|');
    }
    return all + text(a, R.id.textViewGenderError);
  }

  private static String error(Activity a, int id) {
    // String.valueOf turns a null error into "null", which the expected strings use for "no
    // error".
    return String.valueOf(((TextInputLayout) a.findViewById(id)).getError());
  }

  private static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  /**
   * Sets the text directly, without key events, which is enough for the screens to read the field.
   */
  private static void type(Activity a, int id, String text) {
    ((TextView) a.findViewById(id)).setText(text);
  }

  /** Clicks and lets ButterKnife's debouncing clear. */
  private static void click(View view) {
    view.performClick();
    // Idling runs everything posted to the main thread, so the next click is not dropped.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void pickDate(View field, int year, int month, int day) {
    // The click opens the date dialog, which is then the latest dialog.
    click(field);
    DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
    dialog.updateDate(year, month, day);
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
  }

  /**
   * The loop has no upper bound; it returns on the first item whose string form equals the text.
   */
  private static void pickFromList(String item) {
    ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    for (int i = 0; ; i++) {
      if (item.equals(String.valueOf(list.getAdapter().getItem(i)))) {
        // Clicks by position with no item view, passing the position as the id as well.
        list.performItemClick(null, i, i);
        return;
      }
    }
  }

  // ---- the server

  private static String userId() {
    // Mode 0 is private mode; a missing "user_id" answers null, which is how the logout and delete
    // tests check the stored login.
    return RuntimeEnvironment.getApplication().getSharedPreferences("user_prefs", 0).getString("user_id", null);
  }

  private static JsonObject user() throws IOException {
    // The user's fields sit under "data" in the server's answer.
    return JsonParser.parseString(http("api/v4/user/" + userId(), null)).getAsJsonObject().getAsJsonObject("data");
  }

  /** An account with a Lorvatro user, made directly on the server. */
  private static void account(String email) throws IOException {
    // Signs up on the auth stub and takes the idToken from its answer, which the user-create call
    // needs.
    String token = JsonParser.parseString(http("firebase/v1/accounts:signUp",
        "{\"email\":\"" + email + "\",\"password\":\"" + PASSWORD + "\"}")).getAsJsonObject().get("idToken").getAsString();
    // The user gets the name Kim Lee whatever the email is.
    http("api/v4/user/create", "{\"token\":\"" + token + "\",\"first_name\":\"Kim\",\"last_name\":\"Lee\"}");
  }

  private static String signIn(String email, String password) throws IOException {
    // Answers the raw body; the tests look for "localId" on success or "EMAIL_NOT_FOUND" for an
    // account that no longer exists.
    return http("firebase/v1/accounts:signInWithPassword", "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}");
  }

  private static String http(String path, String json) throws IOException {
    // A null json makes this a GET; otherwise it is a POST with a JSON body.
    Request.Builder request = new Request.Builder().url("http://127.0.0.1:18080/" + path);
    if (json != null) {
      request.post(RequestBody.create(MediaType.parse("application/json"), json));
    }
    // A new client per call; the body is read as a string whatever the status code.
    return new OkHttpClient().newCall(request.build()).execute().body().string();
  }
}
