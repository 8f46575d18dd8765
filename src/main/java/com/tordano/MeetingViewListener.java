/*
 * Callback that receives the type-and-data event maps MeetingActivity emits.
 */
package com.tordano;

import java.util.HashMap;

public interface MeetingViewListener {
    void handleMessage(HashMap<String, Object> mMessage);
}
