/*
 * Turns an alarm broadcast into a status-bar notification for the app. It reads the message and
 * key from the intent extras, builds a tap action that relaunches the app, uses the app icon as
 * both small and large icon, and posts the notification under the key as its id.
 */
package com.zensalix.localnotifyplugin;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

public class NotificationReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		//データ取出し
		String message = intent.getStringExtra("MESSAGE");
		// A missing key defaults to 0; the key is both the PendingIntent request code and the
		// notification id, so a later broadcast with the same key replaces the earlier
		// notification.
		int primary_key = intent.getIntExtra("PRIMARY_KEY",0);

		//setContentIntent用PendingIntent生成
		PendingIntent contentIntent = PendingIntent.getActivity(context, primary_key,context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()),PendingIntent.FLAG_CANCEL_CURRENT);

		//アプリのアイコンを取得
		PackageManager pkgMgr = context.getPackageManager();
		ApplicationInfo appInfo;
		try {
			appInfo = pkgMgr.getApplicationInfo(context.getPackageName(),PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// Without the application info there is no icon to use, so no notification is posted.
			return;
		}
		int iconResId = appInfo.icon;
		Resources r = context.getResources();
		Bitmap largeicon = BitmapFactory.decodeResource(r,iconResId);


		// NotificationCompatを使用して通知 //
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

		//クリック時に起動するように設定
		builder.setContentIntent(contentIntent);

		//テキストバナーなど付けて、スライドインさせる。
		builder.setTicker("クエストから戻ってきました");

		//アイコンを設定
		builder.setSmallIcon(iconResId);

		//タイトルを設定
		builder.setContentTitle("放置勇者プラス");

		//メッセージを設定
		builder.setContentText(message);

		//大きいアイコンを設定
		builder.setLargeIcon(largeicon);

		//通知時刻を設定
		builder.setWhen(System.currentTimeMillis());

		//通知時のデフォルト設定を採用
		builder.setDefaults(Notification.DEFAULT_ALL);

		//タップで消える設定
		builder.setAutoCancel(true);

		//設定した通知を生成
		Notification n = builder.build();

		//NotificationManagerで通知を発行
		NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.notify(primary_key, n);
	}

}
