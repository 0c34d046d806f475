package com.cundong.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;

import java.io.File;

/** Replacement for the update library's APK helpers, over the PackageManager. */
public class ApkUtils {

  public static boolean isInstalled(Context context, String packageName) {
    try {
      context.getPackageManager().getPackageInfo(packageName, 0);
      return true;
    } catch (NameNotFoundException e) {
      return false;
    }
  }

  public static String getSourceApkPath(Context context, String packageName) {
    try {
      return context.getPackageManager().getApplicationInfo(packageName, 0).sourceDir;
    } catch (NameNotFoundException e) {
      return null;
    }
  }

  public static void installApk(Context context, String apkPath) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }
}
