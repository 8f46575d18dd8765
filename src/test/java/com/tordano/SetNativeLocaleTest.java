/*
 * Checks SetNativeLocale through its package on Robolectric, where JUnit makes a new instance per
 * test, so each test gets a fresh host activity, a React context bound to it and an emitter that
 * records events. Helpers build the meeting request JS would send, capture the intent it starts,
 * launch MeetingActivity from that intent and rotate it. The tests then compare locales, intent
 * extras, permission requests, SDK log lines, recorded events and broadcasts with fixed expected
 * values.
 */
package com.tordano;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.facebook.react.bridge.*;
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SetNativeLocaleTest {
    /**
     * A resumed activity that serves as context and current activity for the module; its
     * application receives locale changes and broadcasts.
     */
    final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    final List<Object> events = new ArrayList<>();
    /**
     * The lambda implements the device event emitter, appending each emit as List.of(name, data)
     * to events in call order.
     */
    final SetNativeLocale module = module((name, data) -> events.add(List.of(name, data)));

    SetNativeLocale module(RCTDeviceEventEmitter js) {
        ReactApplicationContext context = new ReactApplicationContext(host);
        context.setCurrentActivity(host);
        context.setJSModule(js);
        // Picks the module whose getName is "SetNativeLocale"; null if none matches, which
        // packageRegistersTheModule catches.
        return (SetNativeLocale) new SetNativeLocalePackage().createNativeModules(context).stream()
                .filter(module -> module.getName().equals("SetNativeLocale")).findFirst().orElse(null);
    }

    /**
     * Sends the map shape JS uses: url, isAudioOnly and a nested uInfo with full_name, avatar_url
     * and email. Returns the next intent recorded as started from host, or null if none.
     */
    Intent openMeeting(SetNativeLocale module) {
        WritableMap uInfo = Arguments.createMap();
        uInfo.putString("full_name", "Li Lei");
        uInfo.putString("avatar_url", "https://m.cn/li.png");
        uInfo.putString("email", "li@m.cn");
        WritableMap meetingInfo = Arguments.createMap();
        meetingInfo.putString("url", "https://m.cn/room");
        meetingInfo.putBoolean("isAudioOnly", true);
        meetingInfo.putMap("uInfo", uInfo);
        module.openNativeMeetingView(meetingInfo);
        return shadowOf(host).getNextStartedActivity();
    }

    ActivityController<MeetingActivity> startMeeting() {
        // setup drives the activity through create, start and resume, so MeetingActivity's startup
        // code has run before the controller returns.
        return Robolectric.buildActivity(MeetingActivity.class, openMeeting(module)).setup();
    }

    Configuration rotate(ActivityController<MeetingActivity> meeting) {
        // Copies the meeting's configuration and flips only the orientation; the copy is returned
        // so tests can compare it with what the activity broadcasts.
        Configuration landscape = new Configuration(meeting.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        meeting.configurationChange(landscape);
        return landscape;
    }

    @Test
    public void packageRegistersTheModule() {
        assertNotNull(module);
    }

    @Test
    public void setLocaleSetsTheAppLocale() {
        // Two tags in turn, so the second call must replace zh-CN rather than leave it; each tag
        // must round-trip unchanged through forLanguageTag and toLanguageTag.
        for (String tag : new String[] {"zh-CN", "en"}) {
            module.setLocale(tag);
            assertEquals(tag, Locale.getDefault().toLanguageTag());
            assertEquals(tag, host.getApplication().getResources().getConfiguration().getLocales().toLanguageTags());
        }
    }

    @Test
    public void openNativeMeetingViewStartsMeetingActivity() {
        Intent intent = openMeeting(module);
        assertEquals(MeetingActivity.class.getName(), intent.getComponent().getClassName());
        // Exact equality means FLAG_ACTIVITY_NEW_TASK is the only flag on the intent.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
        // The text shows the renaming on the way: full_name becomes displayName and avatar_url
        // becomes avatarURL, while email, url and isAudioOnly keep their keys; being a string
        // comparison, it also fixes the order the Bundle prints keys.
        assertEquals("Bundle[{url=https://m.cn/room, uInfo=Bundle[{avatarURL=https://m.cn/li.png, email=li@m.cn,"
                + " displayName=Li Lei}], isAudioOnly=true}]", intent.getBundleExtra("meetingInfo").toString());
    }

    @Test
    public void meetingAsksForTheCameraAndJoins() {
        // With the camera rationale flag false, starting a meeting requests nothing; once it is
        // true, a second meeting requests CAMERA with code 0.
        assertNull(shadowOf(startMeeting().get()).getLastRequestedPermission());
        shadowOf(host.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        var request = shadowOf(startMeeting().get()).getLastRequestedPermission();
        assertEquals("0 [android.permission.CAMERA]", request.requestCode + " " + List.of(request.requestedPermissions));
        // get(0) is the first meeting's join line: room from url, the renamed user info, audioOnly
        // from isAudioOnly, both mute flags false and the pip.enabled flag true.
        assertEquals("join {room=https://m.cn/room, userInfo=Bundle[{avatarURL=https://m.cn/li.png, email=li@m.cn, displayName"
                + "=Li Lei}], audioOnly=true, audioMuted=false, videoMuted=false, pip.enabled=true}",
                ShadowLog.getLogsForTag("JitsiMeetSDK").get(0).msg);
    }

    @Test
    public void conferenceEventsReachJs() {
        // Back press ends the conference, so terminated follows the willJoin and joined sent
        // during startup, each carrying only the room url.
        startMeeting().get().onBackPressed();
        Map<String, String> data = Map.of("url", "https://m.cn/room");
        assertEquals(List.of(List.of("onConferenceWillJoin", data), List.of("onConferenceJoined", data),
                List.of("onConferenceTerminated", data)), events);
    }

    @Test
    public void messagesAreDroppedWithoutListenerAndGoToTheNewest() {
        // With no listener set, sendMessage(null) must neither throw nor reach anyone.
        MeetingViewListenerHandler.setListener(null);
        MeetingViewListenerHandler.sendMessage(null);
        // A module whose emitter fails on any event opens a meeting first; startMeeting then opens
        // one through the recording module, and only that newest one may receive events.
        openMeeting(module((name, data) -> fail()));
        startMeeting();
        // Two events, willJoin and joined; terminated would need a back press.
        assertEquals(2, events.size());
    }

    @Test
    public void rotationReachesTheMeetingAndIsBroadcast() {
        Configuration landscape = rotate(startMeeting());
        // get(0) fails if rotation sent no broadcast.
        Intent broadcast = shadowOf(host.getApplication()).getBroadcastIntents().get(0);
        assertEquals("onConfigurationChanged", broadcast.getAction());
        assertEquals(landscape, broadcast.getParcelableExtra("newConfig"));
    }
}
