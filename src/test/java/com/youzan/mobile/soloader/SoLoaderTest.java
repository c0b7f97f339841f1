/*
 * Checks, under Robolectric, that once installNativeLibraryPath adds a temporary directory holding
 * an empty library file, the class loader's findLibrary returns that file's path.
 */
package com.youzan.mobile.soloader;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import dalvik.system.PathClassLoader;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The so loader adds its download directory to a dex class loader's library lookup. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SoLoaderTest {

  @Test
  public void aLibraryInTheInstalledDirectoryIsFoundByTheClassLoader() throws Exception {
    File dir = Files.createTempDirectory("libs").toFile();
    // mapLibraryName gives the platform's file name for "j2v8", so the file matches what
    // findLibrary looks for.
    File so = new File(dir, System.mapLibraryName("j2v8"));
    so.createNewFile();
    PathClassLoader loader = new PathClassLoader("", getClass().getClassLoader());
    // The directory is put first in the loader's list, so findLibrary checks it before any other
    // directory.
    LocalLoadLibrary.INSTANCE.installNativeLibraryPath(loader, dir);
    assertEquals(so.getPath(), loader.findLibrary("j2v8"));
  }
}
