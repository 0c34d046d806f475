/*
 * Reads only the first JAR certificate on AndroidManifest.xml, so an APK signed only with scheme
 * v2 or later gives null here.
 */
package com.cundong.utils;

import android.content.Context;
import android.content.pm.Signature;

import java.security.cert.Certificate;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/** Replacement for the update library's signature reader: the JAR certificate of an APK's manifest. */
public class SignUtils {

  public static String getUnInstalledApkSignature(String apkPath) {
    try (JarFile jar = new JarFile(apkPath)) {
      JarEntry entry = jar.getJarEntry("AndroidManifest.xml");
      jar.getInputStream(entry).readAllBytes();
      Certificate[] certs = entry.getCertificates();
      return certs == null ? null : new Signature(certs[0].getEncoded()).toCharsString();
    } catch (Exception e) {
      return null;
    }
  }

  public static String getInstalledApkSignature(Context context, String packageName) {
    String path = ApkUtils.getSourceApkPath(context, packageName);
    return path == null ? null : getUnInstalledApkSignature(path);
  }
}
