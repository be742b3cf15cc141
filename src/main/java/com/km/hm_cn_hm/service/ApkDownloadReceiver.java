/*
 * Handles download-complete broadcasts for the app's own APK download. It compares the broadcast's
 * id with the one saved in PrefUtils, reads that download's status from DownloadManager, and on
 * success launches the package installer for the file; a failed download shows a toast, and
 * running or pending states do nothing.
 */
package com.km.hm_cn_hm.service;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.lannotia.lannotia360.utils.LogUtils;
import com.km.hm_cn_hm.util.PrefUtils;

import java.io.File;

public class ApkDownloadReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		long download_id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
		//判断广播的是本次下载完成发送的广播还是其他下载广播
		if (download_id == PrefUtils.getApkDownloadId()) {
			DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
			DownloadManager.Query query = new DownloadManager.Query().setFilterById(download_id);
			Cursor cursor = dm.query(query);
			if (cursor == null) {
				return;
			}
			try {
				// moveToFirst is false when no row matches, for example after the download was
				// removed, and nothing happens then.
				if (cursor.moveToFirst()) {
					int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
					int status = cursor.getInt(columnIndex);
					switch (status) {
						case DownloadManager.STATUS_SUCCESSFUL:
							installApk(context, dm, download_id, cursor);
							break;
						case DownloadManager.STATUS_FAILED:
							Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
							break;
						case DownloadManager.STATUS_RUNNING:

							break;
						case DownloadManager.STATUS_PENDING:

							break;
					}
				}
			} finally {
				// Closed in finally, so the cursor is released even if installApk throws.
				cursor.close();
			}
		}
	}

	private void installApk(Context context, DownloadManager dm, long downloadId, Cursor cursor){
		// "local_filename" 列在 API 24 起不许读（SecurityException），改读 COLUMN_LOCAL_URI
		String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
		Uri uri = localUri == null ? null : Uri.parse(localUri);
		Intent install = new Intent(Intent.ACTION_VIEW);

		// Needed because the activity is started from a receiver's context rather than an
		// activity.
		install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		Uri apkUri;
		if (uri != null && "file".equals(uri.getScheme())) {
			String apkPath = uri.getPath();
			PrefUtils.setApkPath(apkPath);
			LogUtils.e("file",""+new File(apkPath));
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				// The authority must match a FileProvider declared for the app, or getUriForFile
				// throws.
				apkUri = FileProvider.getUriForFile(context, "com.km.hm_cn_hm.fileProvider", new File(apkPath));
				LogUtils.e("apkUri",apkUri.getPath());
				install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			} else {
				apkUri = Uri.fromFile(new File(apkPath));
			}
		} else {
			// 下载在下载管理器自己的目录里：用它给的地址
			apkUri = dm.getUriForDownloadedFile(downloadId);
			install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		}
		if (apkUri == null) {
			return;
		}

		install.setDataAndType(apkUri, "application/vnd.android.package-archive");

		context.startActivity(install);
	}
}
