/*
 * Checks UserShare sign-in against the stub Platform, which takes the user id from the property
 * sharesdk.<name>.id: a value means success, no property means a cancel, and an empty one means an
 * error. setUp resets the static UserShare.pid and both properties, because they outlive each test
 * instance.
 */
package org.cocos2dx.plugin;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UserShareTest {
  private static final String GPLUS = "sharesdk.GooglePlus.id";

  private final UserShare user = new UserShare(RuntimeEnvironment.getApplication());

  @Before
  public void setUp() {
    UserShare.pid = "";
    user.setDebugMode(true);
    System.setProperty(GPLUS, "g1");
    System.clearProperty("sharesdk.Facebook.id");
  }

  private static String result() {
    var logs = ShadowLog.getLogsForTag(UserWrapper.TAG);
    // Takes the last line the stub UserWrapper logged and drops the class name, so 0 success!
    // reads as code 0 followed by its message.
    return logs.get(logs.size() - 1).msg.replace("org.cocos2dx.plugin.UserShare ", "");
  }

  @Test
  public void loginSignsInThroughGooglePlus() {
    assertEquals("", user.getSessionID());
    user.login();
    assertEquals("0 success!", result());
    assertEquals("g1", user.getSessionID());
  }

  @Test
  public void loginTwoSignsInThroughFacebook() {
    System.setProperty("sharesdk.Facebook.id", "f1");
    user.login(2);
    assertEquals("f1", user.getSessionID());
  }

  @Test
  public void cancelAndErrorReportOneAndKeepTheSession() {
    user.login();
    System.clearProperty(GPLUS);
    user.login();
    // onCancel followed by action 8, which is ACTION_USER_INFOR.
    assertEquals("1 onCancel8", result());
    System.setProperty(GPLUS, "");
    user.login();
    assertEquals("1 onError8", result());
    // The failed logins keep the id from the first login.
    assertEquals("g1", user.getSessionID());
  }

  @Test
  public void debugModeOffStopsDebugLines() {
    user.getSessionID();
    user.setDebugMode(false);
    user.getSessionID();
    assertEquals(1, ShadowLog.getLogsForTag("UserShare").size());
  }
}
