/*
 * Static relay holding at most one listener: setListener replaces any earlier one, and sendMessage
 * drops messages while none is set.
 */
package com.tordano;

import java.util.HashMap;

public class MeetingViewListenerHandler {
    private static MeetingViewListener mListener;

    public static void setListener(MeetingViewListener listener) {
        mListener = listener;
    }

    public static void sendMessage(HashMap<String, Object> mMessage) {
        MeetingViewListener listener = mListener;
        if (listener != null) {
            listener.handleMessage(mMessage);
        }
    }
}
