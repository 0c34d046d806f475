/*
 * Implements the user plugin interface by logging in through ShareSDK with Google+ or Facebook and
 * reporting each outcome to UserWrapper. The constructor stores the context and itself in static
 * fields, so callbacks report as the most recently constructed instance. On a completed login, the
 * platform's "id" value becomes the session ID. logout does nothing, isLogined always returns
 * false, and token keeps its empty initial value within this class.
 */
package org.cocos2dx.plugin;

import android.content.Context;
import android.util.Log;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.google.GooglePlus;

import java.util.HashMap;
import java.util.Hashtable;

public class UserShare implements InterfaceUser {

  private static Context mContext = null;
  protected static String TAG = "UserShare";
  private static InterfaceUser mAdapter = null;

  protected static String pid = "";
  protected static String token = "";
  /**
   * Debug logging starts on until setDebugMode turns it off.
   */
  private static boolean isDebug = true;

  /**
   * Errors are logged whether or not debug mode is on, unlike LogD.
   */
  protected static void LogE(String msg, Exception e) {
    Log.e(TAG, msg, e);
    e.printStackTrace();
  }

  protected static void LogD(String msg) {
    if (isDebug) {
      Log.d(TAG, msg);
    }
  }

  public UserShare(Context context) {
    mContext = context;
    mAdapter = this;
  }

  @Override
  public void configDeveloperInfo(Hashtable<String, String> cpInfo) {
    LogD("configDeveloperInfo" + cpInfo.toString());
  }

  @Override
  public void login() {

    // With no argument, login uses Google+.
    login(1);
  }

  public void login(int type) {

    Platform platform = null;
    // Any type other than 1, for example 0 or 2, selects Facebook.
    if (type == 1) {
      // gplus is 1
      platform = ShareSDK.getPlatform(mContext, GooglePlus.NAME);
    } else {
      // facebook
      platform = ShareSDK.getPlatform(mContext, Facebook.NAME);
    }
    platform.setPlatformActionListener(
        new PlatformActionListener() {

          @Override
          public void onError(Platform platform1, int action, Throwable t) {
            // Code 1 reports failure and 0 reports success to UserWrapper, and the action number
            // is appended to the message.
            UserWrapper.onActionResult(mAdapter, 1,
                "onError" + action);
          }

          @Override
          public void onComplete(Platform platform1, int action, HashMap<String, Object> res) {
            // The result map is expected to hold an "id" entry, and its string form is what
            // getSessionID later returns.
            pid = res.get("id").toString();
            UserWrapper.onActionResult(mAdapter, 0, "success!");
          }

          @Override
          public void onCancel(Platform platform1, int action) {
            UserWrapper.onActionResult(mAdapter, 1,
                "onCancel" + action);
          }
        });

    // The listener is attached before this request so that the request's outcome reaches the
    // callbacks above.
    platform.showUser(null);
  }

  @Override
  public void logout() {}

  @Override
  public boolean isLogined() {

    return false;
  }

  @Override
  public String getSessionID() {
    LogD("getSessionID() invoked!");
    // This is an empty string until a login completes.
    return pid;
  }

  public String getAccessToken() {
    LogD("getAccessToken() invoked!");
    return token;
  }

  /**
   * Set the information of debug mode.
   *
   * @param debug If the value is true, plugin will print out some debug information.
   */
  @Override
  public void setDebugMode(boolean debug) {
    isDebug = debug;
  }

  /**
   * Get the version of the plugin.
   *
   * @return The version of the plugin.
   */
  @Override
  public String getPluginVersion() {
    return "1.0";
  }

  /**
   * Get the version of SDK.
   *
   * @return The version of SDK.
   */
  @Override
  public String getSDKVersion() {
    return "2.6.5";
  }
}
