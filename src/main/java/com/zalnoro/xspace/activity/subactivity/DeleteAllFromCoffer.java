/*
 * Started service that empties the coffer in one pass: break-in rows, photo files in the break-in
 * folder and the three counters. It then broadcasts ACTION_NAME2 so the dashboard reloads, and
 * stops itself without being restarted.
 */
package com.zalnoro.xspace.activity.subactivity;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zalnoro.xspace.activity.GridViewIconActivity;
import com.zalnoro.xspace.activity.business.BreakInDao;
import com.zalnoro.xspace.activity.business.UserBusiness;
import com.zalnoro.xspace.activity.vo.User;

import java.io.File;

/**
 * 清空保险箱：闯入记录、闯入照片与三个计数
 */
public class DeleteAllFromCoffer extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		new BreakInDao(this).deleteAll();
		File[] photos = new File("/mnt/sdcard/Android/.brk").listFiles();
		// listFiles returns null when the folder is absent or unreadable, so that case skips
		// deletion.
		if (photos != null) {
			for (File photo : photos) {
				photo.delete();
			}
		}
		UserBusiness userBus = new UserBusiness(this);
		User user = new User();
		user.setId(1);
		// These markers make updateMissed write "0" into both columns; cancelBreakNum then zeroes
		// the break count in row 1.
		user.setMissedMessages("MessagesClear");
		user.setMissedCalls("CallsClear");
		userBus.updateMissed(user);
		userBus.cancelBreakNum();
		sendBroadcast(new Intent(GridViewIconActivity.ACTION_NAME2));
		stopSelf(startId);
		return START_NOT_STICKY;
	}
}
