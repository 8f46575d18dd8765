// Stand-in for the Jitsi Meet SDK, which no registry here serves.
package org.jitsi.meet.sdk;

import android.os.Bundle;

public class JitsiMeetUserInfo {
    private final Bundle user;

    public JitsiMeetUserInfo(Bundle user) {
        this.user = user;
    }

    @Override
    public String toString() {
        return user.toString();
    }
}
