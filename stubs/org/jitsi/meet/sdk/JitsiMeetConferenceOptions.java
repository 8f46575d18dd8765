// Stand-in for the Jitsi Meet SDK, which no registry here serves.
package org.jitsi.meet.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class JitsiMeetConferenceOptions {
    final Map<String, Object> settings = new LinkedHashMap<>();

    public static class Builder extends JitsiMeetConferenceOptions {
        private Builder set(String name, Object value) {
            settings.put(name, value);
            return this;
        }

        public Builder setRoom(String room) {
            return set("room", room);
        }

        public Builder setUserInfo(JitsiMeetUserInfo userInfo) {
            return set("userInfo", userInfo);
        }

        public Builder setAudioOnly(boolean audioOnly) {
            return set("audioOnly", audioOnly);
        }

        public Builder setAudioMuted(boolean audioMuted) {
            return set("audioMuted", audioMuted);
        }

        public Builder setVideoMuted(boolean videoMuted) {
            return set("videoMuted", videoMuted);
        }

        public Builder setFeatureFlag(String flag, boolean value) {
            return set(flag, value);
        }

        /**
         * Returns the builder itself, where the real SDK makes a separate options object.
         */
        public JitsiMeetConferenceOptions build() {
            return this;
        }
    }
}
