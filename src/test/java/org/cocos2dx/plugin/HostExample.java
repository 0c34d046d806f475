/*
 * Runs the update and sign-in plug-ins once under Robolectric, steered by system properties: old
 * is the APK the game is installed from, patch and new are a patch and its output path, and
 * install is an APK handed to the installer. The patch step runs only when both patch and new are
 * set. Each update step prints the installer intent it started, or none. Two logins follow: one
 * with no argument and one with 2.
 */
package org.cocos2dx.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The start: the engine's and the device's part, under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

  @Test
  public void run() throws Exception {
    ShadowLog.stream = System.out;
    Application app = installGame(System.getProperty("old"));
    UpdateHelper.init(app);
    if (System.getProperty("patch") != null && System.getProperty("new") != null) {
      UpdateHelper.patch(System.getProperty("patch"), System.getProperty("new"));
      System.out.println("installer: " + started(app));
    }
    if (System.getProperty("install") != null) {
      UpdateHelper.installApk(System.getProperty("install"));
      System.out.println("installer: " + started(app));
    }
    UserShare user = new UserShare(app);
    user.login();
    user.login(2);
    System.out.println("session ID: " + user.getSessionID());
  }

  /** Installs the game from apk; background tasks run at once. */
  static Application installGame(String apk) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
    // installPackage registers the edited info, so later sourceDir lookups for the app return this
    // path.
    info.applicationInfo.sourceDir = apk;
    shadowOf(app.getPackageManager()).installPackage(info);
    // Runs AsyncTask work on the calling thread, leaving only main-looper callbacks for started to
    // idle.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    return app;
  }

  /** Idles the main looper: the installer intent started since, or "none". */
  static String started(Application app) {
    shadowOf(Looper.getMainLooper()).idle();
    var intent = shadowOf(app).getNextStartedActivity();
    return intent == null ? "none" : intent.toUri(0);
  }
}
