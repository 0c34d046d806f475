package cn.sharesdk.google;

/** Stand-in for ShareSDK's Google+ platform. */
public class GooglePlus {
  public static final String NAME = "GooglePlus";
}
