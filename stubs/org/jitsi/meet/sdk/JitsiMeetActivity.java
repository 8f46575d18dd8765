// Stand-in for the Jitsi Meet SDK, which no registry here serves.
package org.jitsi.meet.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;

public class JitsiMeetActivity extends Activity {
    private final HashMap<String, Object> conference = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extraInitialize();
    }

    protected boolean extraInitialize() {
        return false;
    }

    public void join(JitsiMeetConferenceOptions options) {
        Log.i("JitsiMeetSDK", "join " + options.settings);
        conference.put("url", options.settings.get("room"));
        // Both events fire at once on join here; the real SDK reports them as the conference
        // connects.
        onConferenceWillJoin(conference);
        onConferenceJoined(conference);
    }

    @Override
    public void onBackPressed() {
        onConferenceTerminated(conference);
    }

    public void onConferenceWillJoin(HashMap<String, Object> data) {
    }

    public void onConferenceJoined(HashMap<String, Object> data) {
    }

    public void onConferenceTerminated(HashMap<String, Object> data) {
        finish();
    }
}
