/*
 * Lists the Photo folder on external storage at creation, builds full paths for at most its first
 * four entries and hands them to the media scanner. Each completion that yields a content URI
 * starts a viewing activity, after which the callback disconnects and clears conn if it is set.
 */
package com.zalnoro.xspace.activity.subactivity.gallery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.zalnoro.xspace.R;

import java.io.File;

public class MainActivity extends Activity {
	private String SCAN_PATH;
	String SCAN_PATH1;
	String SCAN_PATH2;
	String SCAN_PATH3;
	String SCAN_PATH4;
	public String[] allFiles;
	public String[] allFiles2;
	private MediaScannerConnection conn;
	private static String[] FILE_TYPE;

	@Override
	@SuppressLint("SdCardPath")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main2);
		String path = "/sdcard/Photo/";
		File folder = new File(path);
		allFiles = folder.list();
		// list() returns null when the path is not a readable directory; the empty array keeps the
		// length checks below valid.
		if (allFiles == null) {
			allFiles = new String[0];
		}
		// Seven listed names give four paths; two give two.
		allFiles2 = new String[Math.min(allFiles.length, 4)];
		for (int i = 0; i < allFiles2.length; i++) {
			allFiles2[i] = Environment.getExternalStorageDirectory().toString() + "/Photo/"
					+ allFiles[i];
		}
		// One type per entry of allFiles2, paired by index, so allFiles2 holds at most four items.
		FILE_TYPE = new String[] { "*/*", "*/*", "*/*", "*/*" };
		MediaScannerConnection.scanFile(this, allFiles2, FILE_TYPE,
				new MediaScannerConnection.OnScanCompletedListener() {
					@Override
					public void onScanCompleted(String path, Uri uri) {
						try {
							Log.d("onScanCompleted", uri + "success" + conn);
							System.out.println("URI " + uri);
							// A null URI marks a failed scan; each successful file opens its own
							// viewer.
							if (uri != null) {
								Intent intent = new Intent(Intent.ACTION_VIEW);
								intent.setData(uri);
								startActivity(intent);
							}
						} finally {
							if (conn != null) {
								conn.disconnect();
							}
							conn = null;
						}
					}
				});
		// With an empty folder SCAN_PATH stays null and is logged as such.
		if (allFiles.length > 0) {
			SCAN_PATH = Environment.getExternalStorageDirectory().toString() + "/Photo/"
					+ allFiles[0];
		}
		System.out.println(" SCAN_PATH  " + SCAN_PATH);
		Log.d("SCAN PATH", "Scan Path " + SCAN_PATH);
	}
}
