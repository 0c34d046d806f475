/*
 * Checks UpdateHelper against fixtures in src/test/resources, with the app reinstalled from
 * old.apk before each test. new.patch must rebuild new.apk byte for byte at target/new.apk and
 * start the installer for it. other.patch, corrupt.patch and a missing file must start nothing.
 */
package org.cocos2dx.plugin;

import static org.cocos2dx.plugin.HostExample.started;
import static org.junit.Assert.*;

import android.app.Application;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdateHelperTest {
  private static final String RES = "src/test/resources/";
  private static final String NEW = new File("target/new.apk").getAbsolutePath();

  private Application app;

  @Before
  public void setUp() throws Exception {
    app = HostExample.installGame(RES + "old.apk");
    UpdateHelper.init(app);
  }

  private static String installer(String path) {
    // The expected toUri(0) form of the intent from ApkUtils.installApk; 0x10000000 is
    // FLAG_ACTIVITY_NEW_TASK.
    return "file://" + path + "#Intent;type=application/vnd.android.package-archive;launchFlags=0x10000000;end";
  }

  @Test
  public void patchWritesTheNewApkAndInstallsIt() throws Exception {
    UpdateHelper.patch(RES + "new.patch", NEW);
    assertEquals(installer(NEW), started(app));
    assertArrayEquals(Files.readAllBytes(Path.of(RES + "new.apk")), Files.readAllBytes(Path.of(NEW)));
  }

  @Test
  public void otherKeyCorruptOrMissingPatchInstallsNothing() {
    for (String patch : new String[] {"other.patch", "corrupt.patch", "missing.patch"}) {
      UpdateHelper.patch(RES + patch, NEW);
      // Passing the patch name as the message shows which of the three cases failed.
      assertEquals(patch, "none", started(app));
    }
  }

  @Test
  public void installApkStartsTheInstallerForThePath() {
    UpdateHelper.installApk("/sdcard/game.apk");
    assertEquals(installer("/sdcard/game.apk"), started(app));
  }
}
