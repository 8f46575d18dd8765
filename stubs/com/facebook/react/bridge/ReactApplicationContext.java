// Stand-in: React Native's bridge needs Android's native code.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ReactApplicationContext extends ContextWrapper {
    private Activity currentActivity;
    private Object jsModule;

    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setJSModule(Object module) {
        jsModule = module;
    }

    /**
     * Casts the one stored object; React Native proxies the asked interface to JS.
     */
    public <T> T getJSModule(Class<T> type) {
        return type.cast(jsModule);
    }
}
