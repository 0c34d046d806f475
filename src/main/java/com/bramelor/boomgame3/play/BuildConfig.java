package com.bramelor.boomgame3.play;

public final class BuildConfig {

  public static final boolean DEBUG = false;
}
