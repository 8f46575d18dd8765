// Stand-in: React Native's bridge needs Android's native code.
package com.facebook.react.uimanager;

public abstract class ViewManager {
}
