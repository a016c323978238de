/*
 * Asks a remote JSON endpoint, on a background thread, whether ads may play for a token and passes
 * the boolean to a listener on the UI thread. A non-200 reply, a network or timeout error, or
 * malformed JSON leaves the answer true. A cancelled task does not notify the listener.
 */
package com.longtailvideo.jwplayer.ads;

import android.os.AsyncTask;

import com.longtailvideo.jwplayer.utils.IoUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public final class EntitlementCheckTask extends AsyncTask<Void, Void, Boolean> {
    private EntitlementListener listener;
    private String token;

    public interface EntitlementListener {
        void onEntitlementResult(boolean canPlay);
    }

    public EntitlementCheckTask(EntitlementListener listener, String token) {
        this.listener = listener;
        this.token = token;
    }

    private Boolean checkEntitlement() {
        // A system property can replace the default endpoint; only the #TOKEN# marker is replaced,
        // with the token inserted unencoded.
        final String entitlementUrl = System.getProperty("jwplayer.entitlement.url", "https://entitlements.acme-media.example/#TOKEN#.json").replace("#TOKEN#", token);
        BufferedReader reader = null;

        // Fail Open
        boolean canPlayAds = true;
        try {
            URL url = new URL(entitlementUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Connect and read each time out after one second, and a timeout is an IOException
            // that leaves the result true.
            connection.setConnectTimeout(1000);
            connection.setReadTimeout(1000);
            if (connection.getResponseCode() == 200) {
                reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                final StringBuilder jsonContent = new StringBuilder();
                for (String data = reader.readLine(); data != null; data = reader.readLine()) {
                    jsonContent.append(data);
                }
                JSONObject payload = new JSONObject(jsonContent.toString());
                // getBoolean throws JSONException when the field is missing or not a boolean,
                // which is caught and leaves the result true.
                canPlayAds = payload.getBoolean("canPlayAds");
            }
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        } finally {
            // The reader stays null unless the response was 200, so it is closed quietly in every
            // case.
            IoUtils.closeQuietly(reader);
        }
        return canPlayAds;
    }

    @Override
    protected final Boolean doInBackground(Void... voids) {
        return checkEntitlement();
    }

    @Override
    protected final void onPostExecute(Boolean canPlay) {
        if (!isCancelled()){
            listener.onEntitlementResult(canPlay);
        }
    }
}
