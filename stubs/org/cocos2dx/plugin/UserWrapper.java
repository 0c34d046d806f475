package org.cocos2dx.plugin;

import android.util.Log;

/** Stand-in for cocos2d-x's hand-over to the engine: logs each result under one tag. */
public class UserWrapper {
  public static final String TAG = "UserWrapper";

  public static void onActionResult(InterfaceUser obj, int ret, String msg) {
    Log.i(TAG, obj.getClass().getName() + " " + ret + " " + msg);
  }
}
