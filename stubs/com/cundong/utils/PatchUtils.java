package com.cundong.utils;

import io.sigpipe.jbsdiff.Patch;

import java.nio.file.Files;
import java.nio.file.Paths;

/** Replacement for the update library's bsdiff merge, over jbsdiff: 0 when newApkPath is written. */
public class PatchUtils {

  public static int patch(String oldApkPath, String newApkPath, String patchPath) {
    try {
      byte[] old = Files.readAllBytes(Paths.get(oldApkPath));
      byte[] patch = Files.readAllBytes(Paths.get(patchPath));
      try (var out = Files.newOutputStream(Paths.get(newApkPath))) {
        Patch.patch(old, patch, out);
      }
      return 0;
    } catch (Exception e) {
      return -1;
    }
  }
}
