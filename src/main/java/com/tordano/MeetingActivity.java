/*
 * Starts a Jitsi conference from the "meetingInfo" bundle that SetNativeLocale puts in the
 * launching intent, after asking for camera permission. Will-join, joined and terminated callbacks
 * are wrapped as maps with "type" and "data" keys and passed to the listener
 * MeetingViewListenerHandler holds, before the superclass handles them. Configuration changes are
 * rebroadcast as an "onConfigurationChanged" intent carrying the new configuration.
 */
package com.tordano;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import java.util.HashMap;

import org.jitsi.meet.sdk.JitsiMeetActivity;
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions;
import org.jitsi.meet.sdk.JitsiMeetUserInfo;

public class MeetingActivity extends JitsiMeetActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Permission is requested only when the platform says a rationale should be shown, and the
        // request is asynchronous, so joinMeeting runs without waiting for the user's answer.
        askPermission();
        joinMeeting();
    }

    @Override
    protected boolean extraInitialize() {
        return true;
    }

    private void askPermission() {
        boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.CAMERA);
        if(shouldShowRequestPermissionRationale) {
            ActivityCompat.requestPermissions(this, new String[]{ Manifest.permission.CAMERA }, 0);
        }
    }

    private void joinMeeting() {
        // Reads the keys written by SetNativeLocale.openNativeMeetingView; an intent without the
        // "meetingInfo" extra gives null here, and the next line then throws.
        Bundle meetingInfo = getIntent().getBundleExtra("meetingInfo");
        JitsiMeetUserInfo userInfo = new JitsiMeetUserInfo(meetingInfo.getBundle("uInfo"));
        JitsiMeetConferenceOptions conferenceOptions = new JitsiMeetConferenceOptions.Builder()
                .setRoom(meetingInfo.getString("url"))
                .setUserInfo(userInfo)
                .setAudioOnly(meetingInfo.getBoolean("isAudioOnly"))
                .setAudioMuted(false)
                .setVideoMuted(false)
                .setFeatureFlag("pip.enabled",true)
                .build();
        join(conferenceOptions);

    }

    @Override
    public void onConferenceTerminated(HashMap<String, Object> data) {
        // The listener receives the event before the superclass handles it; with no listener set,
        // the message is dropped.
        HashMap<String, Object> newMessage = new HashMap<>();
        newMessage.put("type", "onConferenceTerminated");
        newMessage.put("data", data);
        MeetingViewListenerHandler.sendMessage(newMessage);
        super.onConferenceTerminated(data);
    }

    @Override
    public void onConferenceJoined(HashMap<String, Object> data) {
        HashMap<String, Object> newMessage = new HashMap<>();
        newMessage.put("type", "onConferenceJoined");
        newMessage.put("data", data);
        MeetingViewListenerHandler.sendMessage(newMessage);
        super.onConferenceJoined(data);
    }

    @Override
    public void onConferenceWillJoin(HashMap<String, Object> data) {
        HashMap<String, Object> newMessage = new HashMap<>();
        newMessage.put("type", "onConferenceWillJoin");
        newMessage.put("data", data);
        MeetingViewListenerHandler.sendMessage(newMessage);
        super.onConferenceWillJoin(data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Intent intent = new Intent("onConfigurationChanged");
        intent.putExtra("newConfig", newConfig);
        this.sendBroadcast(intent);
    }
}
