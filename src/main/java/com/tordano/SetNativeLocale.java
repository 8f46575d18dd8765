/*
 * A React Native module that sets the locale and opens the native meeting screen.
 * openNativeMeetingView registers a listener with MeetingViewListenerHandler, copies the JS
 * meeting map into a Bundle and starts MeetingActivity. That activity's conference events come
 * back through the listener to handleMeetingViewMessage, which re-emits them to JavaScript as
 * device events named by their "type" value. The listener is static shared state, so the latest
 * call to openNativeMeetingView decides which module instance receives the events.
 */
package com.tordano;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SetNativeLocale extends ReactContextBaseJavaModule {
    private ReactApplicationContext context;

    public SetNativeLocale(ReactApplicationContext reactContext) {
        super(reactContext);
        this.context = reactContext;
    }

    @Override
    public String getName() {
        return "SetNativeLocale";
    }

    @ReactMethod
    public void setLocale(String localeStr) throws NullPointerException {
        LocaleHelper.setLocale(this.context, localeStr);
    }

    private void handleMeetingViewMessage(HashMap<String, Object> mMessage) {
        String mType = mMessage.get("type").toString();
        Map<String, Object> mData = (HashMap<String, Object>) mMessage.get("data");
        WritableMap rnMessage = Arguments.createMap();
        Iterator<String> it = mData.keySet().iterator();
        while(it.hasNext()) {
            String key = it.next();
            // Every value in the data map is sent as its toString() form, so numbers and booleans
            // reach JavaScript as strings; a null value throws here.
            rnMessage.putString(key, mData.get(key).toString());
        }
        this.context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(mType, rnMessage);
    }

    @ReactMethod
    public void openNativeMeetingView(ReadableMap meetingInfo) {
        // Registered before the activity starts, so the first conference events have a receiver.
        MeetingViewListenerHandler.setListener(mMessage -> {
            this.handleMeetingViewMessage(mMessage);
        });

        Bundle meetingInfoBundle = new Bundle();
        String conferenceId = meetingInfo.getString("url");
        boolean isAudioOnly = meetingInfo.getBoolean("isAudioOnly");
        meetingInfoBundle.putString("url", conferenceId);
        meetingInfoBundle.putBoolean("isAudioOnly", isAudioOnly);
        Bundle userInfo = new Bundle();
        ReadableMap uInfo = meetingInfo.getMap("uInfo");
        // Renames the JS keys full_name and avatar_url to displayName and avatarURL, the keys in
        // the bundle MeetingActivity passes to JitsiMeetUserInfo.
        userInfo.putString("displayName", uInfo.getString("full_name"));
        userInfo.putString("avatarURL", uInfo.getString("avatar_url"));
        userInfo.putString("email", uInfo.getString("email"));
        meetingInfoBundle.putBundle("uInfo", userInfo);
        Activity activity = this.context.getCurrentActivity();
        Intent intent = new Intent();
        intent.setClass(this.context, MeetingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("meetingInfo", meetingInfoBundle);
        activity.startActivity(intent);
    }
}
