/*
 * Renames numbered files in the app's internal files directory to .png names when the activity is
 * created, then asks the media scanner to index four fixed image paths. Each completion that
 * yields a content URI starts a viewing activity, and the callback then disconnects and clears
 * conn if it is set. SCAN_PATH1 and SCAN_PATH2 are built only for logging.
 */
package com.zalnoro.xspace.activity.subactivity.gallery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.zalnoro.xspace.R;
import com.zalnoro.xspace.activity.subactivity.LogUtils;

import java.io.File;

public class SDCARD123Activity extends Activity {
	String SCAN_PATH1;
	String SCAN_PATH2;
	String SCAN_PATH3;
	String SCAN_PATH4;
	public String[] allFiles;
	public String[] allFiles2;
	private MediaScannerConnection conn;
	private static String[] FILE_TYPE;
	private String SCAN_PATH;

	@Override
	@SuppressLint("SdCardPath")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainscan);
		LogUtils.burtLog().i(" this.getFilesDir()=" + this.getFilesDir());
		File folder = new File("" + getFilesDir());
		allFiles = folder.list();
		SCAN_PATH1 = getFilesDir() + "/8";
		SCAN_PATH2 = getFilesDir() + "/9";
		LogUtils.burtLog().i("SCAN_PATH1==" + SCAN_PATH1);
		LogUtils.burtLog().i("SCAN_PATH2==" + SCAN_PATH2);
		allFiles2 = new String[] { getFilesDir() + "/1.png", getFilesDir() + "/2.png", getFilesDir() + "/3.png",
				getFilesDir() + "/4.png" };
		// The number of entries listed before any rename sets how many numbered names are tried:
		// three entries try 1, 2 and 3, whatever the entries are called.
		for (int i = 0; i < allFiles.length; i++) {
			LogUtils.burtLog().i("allFiles[i]==" + allFiles[i]);
			// give the numbered file a .png extension
			File file = new File(getFilesDir() + "/" + (i + 1));
			File file1 = new File(getFilesDir() + "/" + (i + 1) + ".png");
			// For i = 0 this moves files/1 to files/1.png, the name that slot 0 asks for.
			// renameTo reports failure only through its boolean return.
			file.renameTo(file1);
			// Slots 0 and 1 name the renamed files again; all four slots already hold full paths.
			allFiles2[0] = getFilesDir() + "/1.png";
			allFiles2[1] = getFilesDir() + "/2.png";
			
			// The directory is listed again after each rename and every current name is logged, so
			// the log shows the names after each step.
			File folder_1 = new File(getFilesDir() + "");
			String[] allFiles_1 = folder_1.list(); 
			
			for (int j = 0; j < allFiles_1.length; j++) {
				LogUtils.burtLog().i("j" + allFiles_1[j]);
				
			}
		}
		// All four paths are scanned as images whether or not a rename produced them.
		FILE_TYPE = new String[] { "image/*", "image/*", "image/*", "image/*" };
		MediaScannerConnection.scanFile(this, allFiles2, FILE_TYPE,
				new MediaScannerConnection.OnScanCompletedListener() {
					@Override
					public void onScanCompleted(String path, Uri uri) {
						try {
							LogUtils.burtLog().i("uri===" + uri);
							Log.d("onScanCompleted", uri + "success" + conn);
							System.out.println("URI " + uri);
							if (uri != null) {
								Intent intent = new Intent(Intent.ACTION_VIEW);
								intent.setData(uri);
								startActivity(intent);
								LogUtils.burtLog().i("uri===" + uri);
							}
						} finally {
							// The finally block clears conn even when startActivity throws.
							if (conn != null) {
								conn.disconnect();
							}
							conn = null;
						}
					}
				});
	}
}
