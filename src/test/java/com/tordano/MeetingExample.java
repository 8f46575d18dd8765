/*
 * Runs one scripted pass on the Robolectric host: set zh-CN, start a meeting, rotate it and press
 * back, then print the locale, the events sent to JS and the first broadcast, asserting nothing.
 * Because it extends the test class, JUnit also runs every inherited test again here.
 */
package com.tordano;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** Does the JS side's part on the tests' host (see README). */
public class MeetingExample extends SetNativeLocaleTest {

    @Test
    public void run() {
        module.setLocale("zh-CN");
        ActivityController<MeetingActivity> meeting = startMeeting();
        rotate(meeting);
        meeting.get().onBackPressed();
        Intent broadcast = shadowOf(host.getApplication()).getBroadcastIntents().get(0);
        System.out.println("locale " + host.getResources().getConfiguration().getLocales() + "\nJS events " + events
                + "\nbroadcast " + broadcast.getAction() + " " + broadcast.getExtras());
    }
}
