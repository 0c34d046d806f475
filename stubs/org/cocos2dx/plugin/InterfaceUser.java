package org.cocos2dx.plugin;

import java.util.Hashtable;

/** Stand-in for cocos2d-x's user plug-in protocol, which the engine declares. */
public interface InterfaceUser {
  void configDeveloperInfo(Hashtable<String, String> cpInfo);
  void login();
  void logout();
  boolean isLogined();
  String getSessionID();
  void setDebugMode(boolean debug);
  String getPluginVersion();
  String getSDKVersion();
}
