// Stand-in: React Native's bridge needs Android's native code.
package com.facebook.react.bridge;

import java.util.HashMap;

public class ReadableMap extends HashMap<String, Object> {
    public String getString(String name) {
        return (String) get(name);
    }

    public boolean getBoolean(String name) {
        // Missing key: NullPointerException here, NoSuchKeyException in React Native.
        return (Boolean) get(name);
    }

    public ReadableMap getMap(String name) {
        return (ReadableMap) get(name);
    }
}
