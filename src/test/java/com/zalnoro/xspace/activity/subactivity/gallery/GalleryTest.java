/*
 * Tests two gallery activities by the paths they pass to the media scanner, read back through
 * ShadowMediaScannerConnection's saved paths. One test builds MainActivity around /sdcard/Photo
 * when the folder is missing, when it is empty and when it holds two files. The other puts
 * numbered files in the app's files directory and then builds SDCARD123Activity.
 */
package com.zalnoro.xspace.activity.subactivity.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

	@Test
	public void photoFolderViewerScansEachPhotoAndOpensWithoutAny() throws Exception {
		File sdcard = new File("/sdcard");
		// mkdirs may create /sdcard as well, so this records whether to remove it again during
		// cleanup.
		boolean madeSdcard = !sdcard.exists();
		File folder = new File(sdcard, "Photo");
		// The first build runs with no Photo folder. The mkdirs result of true then also shows the
		// activity did not create the folder itself.
		Robolectric.buildActivity(MainActivity.class).setup();
		assertTrue(folder.mkdirs());
		try {
			Robolectric.buildActivity(MainActivity.class).setup();
			assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
			assertTrue(new File(folder, "a.jpg").createNewFile());
			assertTrue(new File(folder, "b.jpg").createNewFile());
			Robolectric.buildActivity(MainActivity.class).setup();
			for (String photo : new String[] { "a.jpg", "b.jpg" }) {
				assertTrue(ShadowMediaScannerConnection.getSavedPaths()
						.contains(Environment.getExternalStorageDirectory() + "/Photo/" + photo));
			}
			// Exactly two paths over all three builds, so nothing else was scanned, not even the
			// folder itself.
			assertEquals(2, ShadowMediaScannerConnection.getSavedPaths().size());
		} finally {
			// Cleanup runs even when an assertion fails, so leftover files cannot change the next
			// run.
			for (File photo : folder.listFiles()) {
				photo.delete();
			}
			folder.delete();
			if (madeSdcard) {
				sdcard.delete();
			}
		}
	}

	@Test
	public void numberedImagesGetPngNamesAndAreBothScanned() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		assertTrue(new File(app.getFilesDir(), "1").createNewFile());
		assertTrue(new File(app.getFilesDir(), "2").createNewFile());
		Robolectric.buildActivity(SDCARD123Activity.class).setup();
		for (String name : new String[] { "1", "2" }) {
			File png = new File(app.getFilesDir(), name + ".png");
			assertTrue(png.exists());
			// Each numbered file is renamed to its name plus ".png" rather than copied, and the
			// new path is the one that is scanned.
			assertFalse(new File(app.getFilesDir(), name).exists());
			assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(png.getPath()));
		}
	}
}
