/*
 * Unlike ShareSDK's network request, showUser here calls back at once on the caller's thread.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

/** Stand-in for a ShareSDK platform: the signed-in user's id is the property sharesdk.NAME.id. */
public class Platform {
  public static final int ACTION_USER_INFOR = 8;

  private final String name;
  private PlatformActionListener listener;

  Platform(String name) {
    this.name = name;
  }

  public void setPlatformActionListener(PlatformActionListener listener) {
    this.listener = listener;
  }

  public void showUser(String account) {
    String id = System.getProperty("sharesdk." + name + ".id");
    if (id == null) {
      listener.onCancel(this, ACTION_USER_INFOR);
    } else if (id.isEmpty()) {
      listener.onError(this, ACTION_USER_INFOR, new Exception("no user id"));
    } else {
      HashMap<String, Object> res = new HashMap<>();
      res.put("id", id);
      listener.onComplete(this, ACTION_USER_INFOR, res);
    }
  }
}
