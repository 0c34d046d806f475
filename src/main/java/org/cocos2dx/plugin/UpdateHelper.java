/*
 * Merges a binary patch with this app's installed APK into a new APK file on a background thread,
 * then starts installing the new file only if its signature matches the installed app's. init must
 * run first, because it stores the context and package name in static fields that every later call
 * reads. patch records both paths in static fields that the background task reads when it runs, so
 * a second patch call before the task finishes changes the paths that task uses.
 */
package org.cocos2dx.plugin;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.cundong.utils.ApkUtils;
import com.cundong.utils.PatchUtils;
import com.cundong.utils.SignUtils;

import java.io.File;

public class UpdateHelper {

  private static final int WHAT_FAIL_SIGN = -1;
  private static final int WHAT_FAIL_ERROR = -2;
  private static final int WHAT_FAIL_GET_SOURCE = -3;
  private static final int WHAT_SUCCESS = 1;

  private static Context mContext = null;
  private static String packageName = null;
  private static String patchPath = null;
  private static String newPath = null;

  public static void init(Context context) {
    mContext = context;
    packageName = mContext.getPackageName();
  }

  public static void patch(String patchPath, String newPath) {
    UpdateHelper.patchPath = patchPath;
    UpdateHelper.newPath = newPath;
    File patch = new File(patchPath);
    // The task starts only when the package is reported installed and the patch file exists;
    // otherwise the call does nothing and reports nothing.
    if (ApkUtils.isInstalled(mContext, packageName) && patch.exists()) {
      // 异步执行补丁合成
      new PatchApkTask().execute();
    }
  }

  /**
   * Installs whatever file the path names directly, with no merge or signature comparison.
   */
  public static void installApk(String newPath) {
    ApkUtils.installApk(mContext, newPath);
  }

  /** 补丁合成异步任务 */
  private static class PatchApkTask extends AsyncTask<String, Void, Integer> {
    @Override
    protected void onPreExecute() {
      super.onPreExecute();
    }

    @Override
    protected Integer doInBackground(String... params) {

      Integer retCode = null;
      // The installed app's own source APK is the base that the patch is applied to.
      String oldApkSource = ApkUtils.getSourceApkPath(mContext, packageName);
      if (!TextUtils.isEmpty(oldApkSource)) {
        // 合成新的安装文件
        int patchResult = PatchUtils.patch(oldApkSource, newPath, patchPath);
        // Only a result of 0 counts as a successful merge; any other value becomes
        // WHAT_FAIL_ERROR.
        if (0 == patchResult) {
          // 验证签名
          String uninstalledApkSignature = SignUtils.getUnInstalledApkSignature(newPath);
          String installedApkSignature = SignUtils.getInstalledApkSignature(mContext, packageName);
          // Both signatures must be non-empty and equal, so two empty signatures count as a
          // failure, not a match.
          if (!TextUtils.isEmpty(uninstalledApkSignature)
              && !TextUtils.isEmpty(installedApkSignature)
              && uninstalledApkSignature.equals(installedApkSignature)) {

            retCode = WHAT_SUCCESS;
          } else {
            retCode = WHAT_FAIL_SIGN;
          }
        } else {
          retCode = WHAT_FAIL_ERROR;
        }
      } else {
        retCode = WHAT_FAIL_GET_SOURCE;
      }
      return retCode;
    }

    @Override
    protected void onPostExecute(Integer result) {
      // Only WHAT_SUCCESS triggers installation; the three negative failure codes are dropped
      // without any report.
      switch (result) {

        case WHAT_SUCCESS:
          // 补丁包文件合成成功
          ApkUtils.installApk(mContext, newPath);
          break;

        default:
          break;
      }
    }
  }
}
