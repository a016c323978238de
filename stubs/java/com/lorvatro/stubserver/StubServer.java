// Stand-in for the servers the Lorvatro companion app talks to, none of which can be reached here. One HTTP server on
// 127.0.0.1 (port 18080 unless told otherwise) answers under a path prefix per server (res/values/settings.xml):
//   api/       the Lorvatro API: CollectionService, LorvatroMediaService, LorvatroUserService, LorvatroSearchService
//              (GET api/v4/search?term=<text>&page=<1..>); errors are HTTP 4xx {"success": false, "message": "..."}
//   jw/        JW Player's delivery API: GET jw/v2/advertising/schedules/<id>.json, GET jw/v2/playlists/<feedid>[?related_media_id=]
//   firebase/  Firebase Authentication's REST API (identitytoolkit v1 shape), all POST with a JSON body, ?key= ignored:
//                firebase/v1/accounts:signUp             {email, password, returnSecureToken} -> {idToken, email, localId}
//                firebase/v1/accounts:signInWithPassword {email, password, returnSecureToken} -> {idToken, email, localId, displayName, registered}
//                firebase/v1/accounts:sendOobCode        {requestType: "PASSWORD_RESET", email}   -> {email}
//                firebase/v1/accounts:update             {idToken, displayName?, email?, password?} -> {localId, email, displayName, idToken}
//                firebase/v1/accounts:lookup             {idToken}                                -> {users: [{localId, email, displayName, emailVerified}]}
//                firebase/v1/accounts:delete             {idToken}                                -> {}
//              errors are HTTP 400 {"error": {"code": 400, "message": "<CODE>", "errors": [...]}}, CODE one of EMAIL_EXISTS,
//              EMAIL_NOT_FOUND, INVALID_PASSWORD, INVALID_EMAIL, MISSING_PASSWORD, WEAK_PASSWORD, INVALID_ID_TOKEN, MISSING_REQ_TYPE
//   twitter/   Twitter's tweet look-up: GET twitter/1.1/statuses/show.json?id=<id> -> {id, text, user: {name, screen_name}}
//   web/       the pages that article cards and promo iframes link to; the website's own pages (seed "pages" with a
//              one-word path, e.g. marketing-information) are answered at the root as well
// A Lorvatro user's id is its Firebase localId: POST api/v4/user/create {token: <Firebase idToken>, ...profile} checks the
// token and creates that user (or answers the existing one). State is kept in memory, seeded from stubs/data/seed.json;
// "{base}" in the data is answered as http://<host:port>/ of the request.
// Run alone: java -cp <gson.jar>:<classes> com.lorvatro.stubserver.StubServer [port] [seed file]
package com.lorvatro.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

  public static final int DEFAULT_PORT = 18080;
  public static final String DEFAULT_SEED = "stubs/data/seed.json";

  private static final List<String> REACTIONS = Arrays.asList("like", "love", "haha", "wow", "sad", "angry");
  private static final int SEARCH_PAGE_SIZE = 10;
  private static final String U = "api/v4/user/([^/]+)";

  private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
  private final JsonObject seed;
  private final Map<String, JsonObject> cards = new LinkedHashMap<>();
  private final Map<String, JsonObject> playlists = new LinkedHashMap<>();
  private final Map<String, Account> accounts = new LinkedHashMap<>();
  private final Map<String, String> tokens = new HashMap<>();
  private final Map<String, JsonObject> users = new HashMap<>();
  private final Map<String, Map<String, UserPlaylist>> userPlaylists = new HashMap<>();
  private final Map<String, Set<String>> follows = new HashMap<>();
  private final Map<String, Map<String, String>> reactions = new HashMap<>();
  private final List<Route> routes = new ArrayList<>();
  /** Each request received, "METHOD /path?query", oldest first (read by the tests). */
  public final List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();
  private int nextPlaylistId;
  private HttpServer server;
  /** How long the video sources it answers stay valid (tests set it to serve expired ones). */
  public volatile long sourceLifetimeSeconds = TimeUnit.HOURS.toSeconds(24);

  public StubServer(Path seedFile) throws IOException {
    seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject();
    for (JsonElement card : seed.getAsJsonArray("cards")) {
      cards.put(str(card.getAsJsonObject(), "slug"), card.getAsJsonObject());
    }
    for (JsonElement playlist : seed.getAsJsonArray("playlists")) {
      playlists.put(str(playlist.getAsJsonObject(), "slug"), playlist.getAsJsonObject());
    }
    for (Map.Entry<String, JsonElement> media : seed.getAsJsonObject("reactions").entrySet()) { // "<type>/<id>": {user: reaction}
      media.getValue().getAsJsonObject().entrySet().forEach(given ->
          reactions.computeIfAbsent(media.getKey(), k -> new HashMap<>()).put(given.getKey(), given.getValue().getAsString()));
    }
    apiRoutes();
    userRoutes();
    firebaseRoutes();
    route("GET", "jw/v2/advertising/schedules/([^/]+)\\.json",
        (r, p) -> found(seed.getAsJsonObject("ad_schedules").get(p[0]), "Ad schedule not found"));
    route("GET", "jw/v2/playlists/([^/]+)", (r, p) -> {
      JsonObject playlist = expand(playlistById(p[0]));
      JsonArray items = playlist.getAsJsonArray("playlist");
      String related = r.query("related_media_id");
      for (int i = items.size() - 1; i >= 0; i--) {
        if (related != null && related.equals(str(items.get(i).getAsJsonObject(), "mediaid"))) {
          items.remove(i);
        }
      }
      return playlist;
    });
    // No authentication is checked, unlike Twitter's v1.1 API, which refuses requests that carry
    // no OAuth credentials. The tweet is answered just as it was seeded, with only the fields the
    // seed gives it.
    route("GET", "twitter/1.1/statuses/show\\.json", (r, p) -> {
      for (JsonElement tweet : seed.getAsJsonArray("tweets")) {
        if (tweet.getAsJsonObject().get("id").getAsString().equals(r.query("id"))) {
          return tweet;
        }
      }
      throw new StubError(404, "No status found with that ID.");
    });
    route("GET", "web/(.+)", (r, p) -> found(seed.getAsJsonObject("pages").get(p[0]), "Page not found").getAsString());
    route("GET", "([a-z-]+)", (r, p) -> found(seed.getAsJsonObject("pages").get(p[0]), "Page not found").getAsString());
  }

  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
    new StubServer(Paths.get(args.length > 1 ? args[1] : DEFAULT_SEED)).start(port);
    System.out.println("Stub server listening on http://127.0.0.1:" + port + "/");
  }

  /** Starts listening on 127.0.0.1:port (0: any free port) and answers the port. */
  public int start(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/", this::handle);
    server.start();
    return server.getAddress().getPort();
  }

  public void stop() {
    server.stop(0);
  }

  // ---- Lorvatro API: collections, media, reactions, search

  private void apiRoutes() {
    route("GET", "api/v4/all-collections", (r, p) -> obj("menu", seed.get("menu"), "collections", seed.get("collections")));
    route("GET", "api/v4/playlists/collection/([^/]+)", (r, p) -> {
      for (JsonElement collection : seed.getAsJsonArray("collections")) {
        if (p[0].equals(str(collection.getAsJsonObject(), "collection_slug"))) {
          return obj("data", collection, "region", seed.get("region"));
        }
      }
      throw new StubError(404, "Collection not found");
    });
    route("GET", "api/v4/media/card", (r, p) -> obj("data", served(card(r.query("slug"), null))));
    route("GET", "api/v4/media/video", (r, p) -> obj("data", served(card(r.query("slug"), "video"))));
    route("GET", "api/v4/media/playlist", (r, p) ->
        obj("data", expand(found(playlists.get(r.query("slug")), "Playlist not found").getAsJsonObject())));
    route("GET", "api/v4/media/([^/]+)/([^/]+)/metadata", (r, p) -> metadata(p[0], p[1], r.query("userid")));
    route("GET", "api/v4/media/([^/]+)/([^/]+)/user/([^/]+)/reaction", (r, p) -> {
      user(p[2]);
      return metadata(p[0], p[1], p[2]);
    });
    route("POST", "api/v4/media/([^/]+)/([^/]+)/user/([^/]+)/reaction/add", (r, p) -> {
      cardById(p[0], p[1]);
      user(p[2]);
      String reaction = str(r.body, "reaction");
      if (!REACTIONS.contains(reaction)) {
        throw new StubError(400, "Unknown reaction: " + reaction);
      }
      reactions.computeIfAbsent(p[0] + "/" + p[1], k -> new HashMap<>()).put(p[2], reaction);
      return metadata(p[0], p[1], p[2]);
    });
    route("DELETE", "api/v4/media/([^/]+)/([^/]+)/user/([^/]+)/reaction/delete", (r, p) -> {
      cardById(p[0], p[1]);
      user(p[2]);
      if (reactions.getOrDefault(p[0] + "/" + p[1], new HashMap<>()).remove(p[2]) == null) {
        throw new StubError(404, "No reaction to remove");
      }
      return metadata(p[0], p[1], p[2]);
    });
    route("GET", "api/v4/search", (r, p) -> {
      String term = r.query("term") == null ? "" : r.query("term").trim().toLowerCase(Locale.ROOT);
      if (term.isEmpty()) {
        throw new StubError(400, "A search term is required");
      }
      int page = r.query("page") == null ? 1 : Integer.parseInt(r.query("page"));
      List<JsonObject> videos = new ArrayList<>();
      for (JsonObject card : cards.values()) {
        if ("video".equals(str(card, "type")) && matches(term, card, "title", "description", "owner_display_name")) {
          videos.add(card);
        }
      }
      List<JsonObject> pageVideos = videos.subList(Math.min(videos.size(), (page - 1) * SEARCH_PAGE_SIZE),
          Math.min(videos.size(), page * SEARCH_PAGE_SIZE));
      JsonArray found = array(playlists.values(), pl -> page == 1 && matches(term, pl, "title", "description") ? barItem(pl) : null);
      return obj("results", obj("video", array(pageVideos, this::served), "playlist", found));
    });
  }

  private JsonObject metadata(String type, String id, String userId) {
    JsonObject card = cardById(type, id);
    Map<String, String> byUser = reactions.getOrDefault(type + "/" + id, new HashMap<>());
    Map<String, Integer> counts = new HashMap<>();
    byUser.values().forEach(reaction -> counts.merge(reaction, 1, Integer::sum));
    List<String> ranked = new ArrayList<>(counts.keySet());
    ranked.sort((a, b) -> counts.get(b) - counts.get(a));
    JsonObject summary = obj("count", byUser.size(), "user", userId == null ? null : byUser.get(userId));
    String[] places = {"top", "second", "third"};
    for (int i = 0; i < places.length && i < ranked.size(); i++) {
      summary.addProperty(places[i], ranked.get(i));
    }
    return obj("reactions", summary, "views", card.has("views") ? card.get("views") : 0);
  }

  // ---- Lorvatro API: users, their playlists and follows

  private void userRoutes() {
    route("POST", "api/v4/user/create", (r, p) -> {
      String userId = tokens.get(str(r.body, "token"));
      if (userId == null) {
        throw new StubError(401, "Invalid or expired token");
      }
      if (!users.containsKey(userId)) {
        JsonObject profile = r.body.deepCopy();
        profile.remove("token");
        profile.addProperty("user_id", userId);
        if (str(profile, "email") == null) {
          profile.addProperty("email", accounts.get(userId).email);
        }
        users.put(userId, profile);
        UserPlaylist favourites = new UserPlaylist("Favourites", false);
        userPlaylists.put(userId, new LinkedHashMap<>(Map.of(favourites.id, favourites)));
        follows.put(userId, new LinkedHashSet<>());
      }
      return verification(users.get(userId));
    });
    route("GET", U, (r, p) -> obj("data", user(p[0])));
    route("PUT", U + "/update", (r, p) -> {
      JsonObject profile = user(p[0]);
      r.body.entrySet().stream().filter(e -> !e.getKey().equals("token") && !e.getKey().equals("user_id"))
          .forEach(e -> profile.add(e.getKey(), e.getValue()));
      return verification(profile);
    });
    route("DELETE", U + "/delete", (r, p) -> {
      user(p[0]);
      users.remove(p[0]);
      userPlaylists.remove(p[0]);
      follows.remove(p[0]);
      reactions.values().forEach(byUser -> byUser.remove(p[0]));
      return obj("success", true, "message", "User deleted");
    });
    route("GET", U + "/mydugout", (r, p) -> {
      JsonArray items = array(playlistsOf(p[0]).values(),
          up -> obj("id", up.id, "title", up.title, "type", "my-playlist", "image", up.image()));
      follows.get(p[0]).forEach(id -> items.add(barItem(playlistById(id))));
      return obj("data", obj("collection_slug", "my-lorvatro", "collection_name", "My Lorvatro", "playlists", items),
          "region", seed.get("region"));
    });
    route("GET", U + "/playlist", (r, p) -> obj("data", array(playlistsOf(p[0]).values(), up ->
        obj("id", up.id, "title", up.title, "allow_delete", up.deletable ? 1 : 0, "videos_total", up.videoIds.size(), "image", up.image()))));
    route("POST", U + "/playlist/create", (r, p) -> {
      UserPlaylist up = new UserPlaylist(title(r), true);
      playlistsOf(p[0]).put(up.id, up);
      return playlistResponse("Playlist created", up);
    });
    route("GET", U + "/playlist/([^/]+)/video", (r, p) -> {
      UserPlaylist up = userPlaylist(p[0], p[1]);
      return obj("data", obj("feedid", up.id, "title", up.title, "allow_delete", up.deletable ? 1 : 0,
          "playlist", array(up.videoIds, id -> served(cardById("video", id)))));
    });
    route("PUT", U + "/playlist/([^/]+)/update", (r, p) -> {
      UserPlaylist up = userPlaylist(p[0], p[1]);
      up.title = title(r);
      return playlistResponse("Playlist updated", up);
    });
    route("DELETE", U + "/playlist/([^/]+)/delete", (r, p) -> {
      if (!userPlaylist(p[0], p[1]).deletable) {
        throw new StubError(403, "This playlist cannot be deleted");
      }
      playlistsOf(p[0]).remove(p[1]);
      return obj("success", true, "message", "Playlist deleted");
    });
    route("POST", U + "/playlist/([^/]+)/video/([^/]+)/add", (r, p) -> {
      UserPlaylist up = userPlaylist(p[0], p[1]);
      addVideo(up, p[2]);
      return playlistResponse("Video added to playlist", up);
    });
    route("DELETE", U + "/playlist/([^/]+)/video/([^/]+)/delete", (r, p) -> {
      UserPlaylist up = userPlaylist(p[0], p[1]);
      if (!up.videoIds.remove(p[2])) {
        throw new StubError(404, "The video is not in this playlist");
      }
      return playlistResponse("Video removed from playlist", up);
    });
    route("GET", U + "/playlist/([^/]+)/contains/([^/]+)", (r, p) ->
        obj("data", obj("has_video", userPlaylist(p[0], p[1]).videoIds.contains(p[2]))));
    route("POST", U + "/video/([^/]+)/playlists/add", (r, p) -> {
      List<UserPlaylist> added = new ArrayList<>();
      for (JsonElement id : found(r.body.get("playlist_ids"), "No playlists given").getAsJsonArray()) {
        UserPlaylist up = userPlaylist(p[0], id.getAsString());
        addVideo(up, p[1]);
        added.add(up);
      }
      return playlistResponse("Video added to playlists", added.toArray(new UserPlaylist[0]));
    });
    route("GET", U + "/follow/playlists", (r, p) -> obj("data", array(followsOf(p[0]), id -> barItem(playlistById(id)))));
    route("POST", U + "/follow/([^/]+)/add", (r, p) -> {
      playlistById(p[1]);
      followsOf(p[0]).add(p[1]);
      return obj("success", true, "message", "Playlist followed");
    });
    route("POST", U + "/follow/([^/]+)/remove", (r, p) -> {
      if (!followsOf(p[0]).remove(p[1])) {
        throw new StubError(404, "The playlist is not followed");
      }
      return obj("success", true, "message", "Playlist unfollowed");
    });
  }

  private JsonObject verification(JsonObject profile) {
    return obj("data", obj("user_id", profile.get("user_id"), "email", profile.get("email")));
  }

  private String title(Request r) {
    String title = str(r.body, "title");
    if (title == null || title.trim().isEmpty()) {
      throw new StubError(400, "A playlist title is required");
    }
    return title.trim();
  }

  private void addVideo(UserPlaylist up, String videoId) {
    cardById("video", videoId);
    if (up.videoIds.contains(videoId)) {
      throw new StubError(409, "The video is already in this playlist");
    }
    up.videoIds.add(videoId);
  }

  private JsonObject playlistResponse(String message, UserPlaylist... changed) {
    return obj("success", true, "message", message, "data",
        array(Arrays.asList(changed), up -> obj("id", up.id, "name", up.title, "allow_delete", up.deletable)));
  }

  // ---- Firebase Authentication

  private void firebaseRoutes() {
    route("POST", "firebase/v1/accounts:signUp", (r, p) -> {
      // An email and a password are always required here, so a body without them fails with
      // INVALID_EMAIL or MISSING_PASSWORD. Firebase's signUp instead creates an anonymous account
      // from such a body.
      String email = email(str(r.body, "email"));
      if (accountByEmail(email) != null) {
        throw new StubError(400, "EMAIL_EXISTS");
      }
      Account account = new Account(UUID.randomUUID().toString().replace("-", "").substring(0, 28), email);
      account.password = password(str(r.body, "password"));
      accounts.put(account.localId, account);
      return authResponse(account);
    });
    route("POST", "firebase/v1/accounts:signInWithPassword", (r, p) -> {
      Account account = found(accountByEmail(str(r.body, "email")), 400, "EMAIL_NOT_FOUND");
      if (!account.password.equals(str(r.body, "password"))) {
        throw new StubError(400, "INVALID_PASSWORD");
      }
      JsonObject response = authResponse(account);
      response.addProperty("registered", true);
      return response;
    });
    route("POST", "firebase/v1/accounts:sendOobCode", (r, p) -> {
      if (!"PASSWORD_RESET".equals(str(r.body, "requestType"))) {
        throw new StubError(400, "MISSING_REQ_TYPE");
      }
      // No message is sent: the stub only checks the request type and that the address belongs to
      // an account. Firebase emails the account a password reset link.
      return obj("email", found(accountByEmail(str(r.body, "email")), 400, "EMAIL_NOT_FOUND").email);
    });
    route("POST", "firebase/v1/accounts:update", (r, p) -> {
      Account account = account(r);
      String email = str(r.body, "email");
      if (email != null) {
        Account other = accountByEmail(email(email));
        if (other != null && other != account) {
          throw new StubError(400, "EMAIL_EXISTS");
        }
        account.email = email;
      }
      if (str(r.body, "password") != null) {
        account.password = password(str(r.body, "password"));
      }
      if (str(r.body, "displayName") != null) {
        account.displayName = str(r.body, "displayName");
      }
      // The idToken from the request is answered back unchanged and stays valid. Firebase answers
      // a new ID token and refresh token when the email or password changes.
      return obj("localId", account.localId, "email", account.email, "displayName", account.displayName, "idToken", str(r.body, "idToken"));
    });
    route("POST", "firebase/v1/accounts:lookup", (r, p) -> {
      Account account = account(r);
      // emailVerified is always false, as the stub has no verification step. Firebase reports the
      // account's actual state and more fields, such as its providers and creation time.
      return obj("users", array(List.of(account), a ->
          obj("localId", a.localId, "email", a.email, "displayName", a.displayName, "emailVerified", false)));
    });
    route("POST", "firebase/v1/accounts:delete", (r, p) -> {
      Account account = account(r);
      accounts.remove(account.localId);
      tokens.values().removeIf(account.localId::equals);
      return new JsonObject();
    });
  }

  private JsonObject authResponse(Account account) {
    // The token is a random UUID kept in the tokens map, valid until the account is deleted.
    // Firebase issues a signed JWT that expires after an hour, together with refreshToken and
    // expiresIn, which this answer leaves out.
    String idToken = UUID.randomUUID().toString();
    tokens.put(idToken, account.localId);
    return obj("idToken", idToken, "email", account.email, "localId", account.localId, "displayName", account.displayName);
  }

  private Account account(Request r) {
    return found(accounts.get(tokens.get(str(r.body, "idToken"))), 400, "INVALID_ID_TOKEN");
  }

  private Account accountByEmail(String email) {
    for (Account account : accounts.values()) {
      if (account.email.equalsIgnoreCase(email)) {
        return account;
      }
    }
    return null;
  }

  private static String email(String email) {
    if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
      throw new StubError(400, "INVALID_EMAIL");
    }
    return email;
  }

  private static String password(String password) {
    if (password == null || password.isEmpty()) {
      throw new StubError(400, "MISSING_PASSWORD");
    }
    if (password.length() < 6) {
      throw new StubError(400, "WEAK_PASSWORD : Password should be at least 6 characters");
    }
    return password;
  }

  // ---- data look-ups

  private JsonObject card(String slug, String type) {
    JsonObject card = cards.get(slug);
    if (card == null || (type != null && !type.equals(str(card, "type")))) {
      throw new StubError(404, "Media not found");
    }
    return card;
  }

  private JsonObject cardById(String type, String id) {
    for (JsonObject card : cards.values()) {
      if (type.equals(str(card, "type")) && id.equals(id(card))) {
        return card;
      }
    }
    throw new StubError(404, "Media not found");
  }

  private static String id(JsonObject card) {
    return str(card, card.has("mediaid") ? "mediaid" : "id");
  }

  /** A card as answered: videos carry the expiry of their (signed) source URLs. */
  private JsonObject served(JsonObject card) {
    JsonObject copy = card.deepCopy();
    if ("video".equals(str(card, "type"))) {
      copy.addProperty("expires", System.currentTimeMillis() / 1000 + sourceLifetimeSeconds);
    }
    return copy;
  }

  private JsonObject playlistById(String feedId) {
    for (JsonObject playlist : playlists.values()) {
      if (feedId.equals(str(playlist, "feedid"))) {
        return playlist;
      }
    }
    throw new StubError(404, "Playlist not found");
  }

  /** A playlist as answered: its "items" (card slugs) become the "playlist" of cards. */
  private JsonObject expand(JsonObject playlist) {
    JsonObject copy = playlist.deepCopy();
    copy.remove("items");
    copy.addProperty("allow_delete", 0);
    copy.add("playlist", array(playlist.getAsJsonArray("items"), slug -> served(card(slug.getAsString(), null))));
    return copy;
  }

  private static JsonObject barItem(JsonObject playlist) {
    return obj("id", playlist.get("feedid"), "title", playlist.get("title"), "type", "playlist",
        "slug", playlist.get("slug"), "image", playlist.get("image"));
  }

  private JsonObject user(String userId) {
    return found(users.get(userId), "User not found");
  }

  private Map<String, UserPlaylist> playlistsOf(String userId) {
    user(userId);
    return userPlaylists.get(userId);
  }

  private Set<String> followsOf(String userId) {
    user(userId);
    return follows.get(userId);
  }

  private UserPlaylist userPlaylist(String userId, String playlistId) {
    return found(playlistsOf(userId).get(playlistId), "Playlist not found");
  }

  private static boolean matches(String term, JsonObject object, String... keys) {
    for (String key : keys) {
      String value = str(object, key);
      if (value != null && value.toLowerCase(Locale.ROOT).contains(term)) {
        return true;
      }
    }
    return false;
  }

  // ---- HTTP

  private void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath().substring(1);
    requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
    String contentType = "application/json; charset=utf-8";
    int status = 200;
    String answer;
    try {
      Object result = dispatch(exchange, path);
      if (result instanceof String) {
        contentType = "text/html; charset=utf-8";
        answer = (String) result;
      } else {
        answer = GSON.toJson((JsonElement) result);
      }
    } catch (StubError e) {
      status = e.status;
      answer = GSON.toJson(errorBody(path, e));
    } catch (RuntimeException e) {
      status = 400;
      answer = GSON.toJson(errorBody(path, new StubError(status, "Bad request: " + e.getMessage())));
    }
    byte[] bytes = answer.replace("{base}", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/")
        .getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", contentType);
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  private Object dispatch(HttpExchange exchange, String path) throws IOException {
    for (Route route : routes) {
      Matcher matcher = route.pattern.matcher(path);
      if (route.method.equals(exchange.getRequestMethod()) && matcher.matches()) {
        String[] params = new String[matcher.groupCount()];
        for (int i = 0; i < params.length; i++) {
          params[i] = matcher.group(i + 1);
        }
        return route.handler.handle(new Request(exchange), params);
      }
    }
    throw new StubError(404, "Not found: " + exchange.getRequestMethod() + " /" + path);
  }

  private static JsonObject errorBody(String path, StubError e) {
    if (path.startsWith("firebase/")) {
      return obj("error", obj("code", e.status, "message", e.getMessage(),
          "errors", array(List.of(e), x -> obj("message", x.getMessage(), "domain", "global", "reason", "invalid"))));
    } else if (path.startsWith("twitter/")) {
      return obj("errors", array(List.of(e), x -> obj("code", 144, "message", x.getMessage())));
    }
    return obj("success", false, "message", e.getMessage());
  }

  private void route(String method, String regex, Handler handler) {
    routes.add(new Route(method, Pattern.compile(regex), handler));
  }

  // ---- JSON helpers

  private static <T> T found(T value, String message) {
    return found(value, 404, message);
  }

  private static <T> T found(T value, int status, String message) {
    if (value == null) {
      throw new StubError(status, message);
    }
    return value;
  }

  private static String str(JsonObject object, String key) {
    JsonElement value = object.get(key);
    return value == null || value.isJsonNull() ? null : value.getAsString();
  }

  /** An object from key, value pairs; null values are left out. */
  private static JsonObject obj(Object... keysAndValues) {
    JsonObject object = new JsonObject();
    for (int i = 0; i < keysAndValues.length; i += 2) {
      Object value = keysAndValues[i + 1];
      if (value != null) {
        object.add((String) keysAndValues[i], value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
      }
    }
    return object;
  }

  private static <T> JsonArray array(Iterable<T> items, java.util.function.Function<T, JsonElement> mapper) {
    JsonArray array = new JsonArray();
    for (T item : items) {
      JsonElement element = mapper.apply(item);
      if (element != null) {
        array.add(element);
      }
    }
    return array;
  }

  private interface Handler {
    Object handle(Request request, String[] params);
  }

  private static final class Route {
    final String method;
    final Pattern pattern;
    final Handler handler;

    Route(String method, Pattern pattern, Handler handler) {
      this.method = method;
      this.pattern = pattern;
      this.handler = handler;
    }
  }

  private static final class Request {
    final Map<String, String> query = new HashMap<>();
    final JsonObject body;

    Request(HttpExchange exchange) throws IOException {
      String rawQuery = exchange.getRequestURI().getRawQuery();
      for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
        String[] keyValue = pair.split("=", 2);
        query.put(URLDecoder.decode(keyValue[0], "UTF-8"), keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
      }
      String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      try {
        JsonElement json = text.trim().isEmpty() ? null : JsonParser.parseString(text);
        body = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
      } catch (JsonParseException e) {
        throw new StubError(400, "Malformed JSON body");
      }
    }

    String query(String name) {
      return query.get(name);
    }
  }

  private static final class StubError extends RuntimeException {
    final int status;

    StubError(int status, String message) {
      super(message);
      this.status = status;
    }
  }

  private static final class Account {
    final String localId;
    String email;
    String password;
    String displayName;

    Account(String localId, String email) {
      this.localId = localId;
      this.email = email;
    }
  }

  private final class UserPlaylist {
    final String id = "up-" + (++nextPlaylistId);
    final boolean deletable;
    final List<String> videoIds = new ArrayList<>();
    String title;

    UserPlaylist(String title, boolean deletable) {
      this.title = title;
      this.deletable = deletable;
    }

    String image() {
      return videoIds.isEmpty() ? null : str(cardById("video", videoIds.get(0)), "image");
    }
  }
}
