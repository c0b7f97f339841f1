/*
 * Downloads an APK from a URL into a directory chosen by apk name, reusing a finished file named
 * by the MD5 of the URL and writing new data to a "_tmp" file that is renamed on success. A
 * combined listener sends each outcome to the progress notification (when enabled), to
 * UpdateEventDispatcher, and on failure to ErrorReporter2; when notifications are enabled a
 * finished download also launches the installer. The manager, builder, notification and
 * lastProgress fields are shared between calls and built lazily by ensureNotification. The static
 * helpers at the end only forward to instance members.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import java.io.File;

public class ApkDownloader2 {

	/**
	 * Source of the Context used for toasts, string lookups, notifications and starting the
	 * installer.
	 */
	public ClientInfo contextProvider;
	public FileDownloader downloader;

	public Notification notification;
	public NotificationManager notificationManager;
	/**
	 * Last percent pushed to the notification; updateProgress skips a value equal to it, so a
	 * first report of 0 is skipped too.
	 */
	public int lastProgress = 0;
	public NotificationCompat.Builder notificationBuilder;

	public ApkDownloader2(FileDownloader downloader, ClientInfo contextProvider) {
		this.downloader = downloader;
		this.contextProvider = contextProvider;
	}

	/**
	 * 显示安装程序错误提醒
	 */
	private void showInstallFailedToast() {
		Toast.makeText(contextProvider.getContext(), "安装失败，请到应用商店进行更新", Toast.LENGTH_SHORT).show();
	}

	/**
	 * 下载更新
	 *
	 * @param apkName   存储apk文件名
	 * @param remoteUrl 版本更新地址
	 */
	public void downloadApk(final int errorCode, final String apkName, final String remoteUrl) {
		// The notification is built up front only when notifications are enabled.
		if (UpdateConfig.getInstance().isNotifyEnabled()) {
			ensureNotification(contextProvider.getContext(), remoteUrl);
		}

		final DownloadListener2 listener = new DownloadListener2() {
			@Override public void onDownloaded(File apkFile) {
				if (UpdateConfig.getInstance().isNotifyEnabled()) {
					// Forcing 100 switches the notification to the completion title and text
					// before the tap intent is attached.
					updateProgress(remoteUrl, 100);
					showCompletedFor(ApkDownloader2.this, getContextProviderOf(ApkDownloader2.this).getContext(), remoteUrl, apkFile.getAbsolutePath());
				}

				// The dispatcher hears of completion whether or not notifications are enabled.
				UpdateEventDispatcher.getInstance().onDownloadComplete(getContextProviderOf(ApkDownloader2.this).getContext(), apkFile.getAbsolutePath());

				if (UpdateConfig.getInstance().isNotifyEnabled()) {
					startInstallerFor(ApkDownloader2.this, apkFile);
				}
			}

			@Override public void onProgress(long progress, long total) {
				if (UpdateConfig.getInstance().isNotifyEnabled()) {
					// Rebuilds the notification if an earlier createNotification failed and left
					// the fields null.
					prepareNotificationFor(ApkDownloader2.this, getContextProviderOf(ApkDownloader2.this).getContext(), remoteUrl);
					// Float math avoids integer division to 0: 2,500,000 of 10,000,000 bytes gives
					// 1F * 0.25 * 100 = 25.0, truncated to 25.
					updateProgress(remoteUrl, (int) (1F * progress / total * 100));
				}

				UpdateEventDispatcher.getInstance().onDownloadProgress(getContextProviderOf(ApkDownloader2.this).getContext(), progress, total);
			}

			@Override public void onError(Throwable throwable) {
				// A new reporter is built for each error from this instance's downloader and
				// context provider.
				ErrorReporter2 errorReporter = new ErrorReporter2(getDownloaderOf(ApkDownloader2.this), getContextProviderOf(ApkDownloader2.this));
				errorReporter.report(errorCode, throwable);
				UpdateEventDispatcher.getInstance().onDownloadError(getContextProviderOf(ApkDownloader2.this).getContext(), throwable);
			}
		};

		File downloadDirectory = DownloadDirectories.getDirectory(contextProvider.getContext(), apkName);
		// A null or missing directory is reported as an error and nothing is downloaded.
		if (downloadDirectory == null || !downloadDirectory.exists()) {
			listener.onError(new Throwable("文件创建失败"));
			return;
		}

		// Naming by the URL digest maps the same URL to the same file, which lets the check below
		// reuse it; an empty digest falls back to the apk name.
		String fileName = Md5Utils.md5(remoteUrl.getBytes()) + ".apk";
		if (TextUtils.isEmpty(fileName)) {
			fileName = apkName + ".apk";
		}

		final File apkFile = new File(downloadDirectory, fileName);
		// Any non-empty file with the final name counts as finished; only its length is checked.
		if (apkFile.exists() && apkFile.length() > 0) {
			listener.onDownloaded(apkFile);
			return;
		}

		// Data goes to a temporary name first, so a partial download never carries the final name
		// that the reuse check looks for.
		final File tmpFile = new File(downloadDirectory, fileName + "_tmp");
		if (tmpFile.exists()) {
			if (!tmpFile.delete()) {
				listener.onError(new Throwable("文件操作失败"));
			}
		}
		// The inner listener turns the temporary file into the final one; progress and errors pass
		// through unchanged.
		downloader.download(remoteUrl, tmpFile, new DownloadListener2() {
			@Override public void onDownloaded(File srcFile) {
				// A failed rename is reported as an error rather than as completion.
				if (srcFile.renameTo(apkFile)) {
					listener.onDownloaded(apkFile);
				} else {
					listener.onError(new Throwable("文件操作失败"));
				}
			}

			@Override public void onProgress(long progress, long total) {
				listener.onProgress(progress, total);
			}

			@Override public void onError(Throwable throwable) {
				listener.onError(throwable);
			}
		});
	}

	/**
	 * Any exception is swallowed, leaving the fields null or partly set, so ensureNotification
	 * tries again on the next call.
	 */
	public final void createNotification(Context context, String remoteUrl) {
		try {
			notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				// On Android O and later the URL serves as both channel id and channel name,
				// matching the channel id given to the builder.
				String channelId = remoteUrl;
				NotificationChannel channel = new NotificationChannel(channelId, remoteUrl, NotificationManager.IMPORTANCE_LOW);
				notificationManager.createNotificationChannel(channel);
			}
			notificationBuilder = new NotificationCompat.Builder(context, remoteUrl);
			// Starts as an ongoing notification at 0 of 100 with the downloading title.
			notificationBuilder.setContentTitle(contextProvider.getContext().getString(StringResourceIds.downloadingTitle))
					.setSmallIcon(UpdateConfig.getInstance().getNotificationIcon())
					.setLargeIcon(BitmapFactory.decodeResource(contextProvider.getContext().getResources(), UpdateConfig.getInstance().getNotificationIcon()))
					.setDefaults(Notification.DEFAULT_LIGHTS)
					.setPriority(NotificationCompat.PRIORITY_MAX)
					.setAutoCancel(true)
					.setOngoing(true)
					.setContentText("下载进度 ")
					.setChannelId(remoteUrl)
					.setProgress(100, 0, false);
			notification = notificationBuilder.build();
		} catch (Exception e) {
			// ignore
		}
	}

	/**
	 * 准备通知
	 */
	public final void ensureNotification(Context context, String remoteUrl) {
		// Rebuilds when either the manager or the notification is missing.
		if (notificationManager == null || notification == null) {
			createNotification(context, remoteUrl);
		}
	}

	/**
	 * 更新通知栏进度
	 */
	public final void updateProgress(String remoteUrl, int progress) {
		try {
			if (progress != lastProgress) {
				lastProgress = progress;
				// Values of 100 or more show the completion strings instead of a percent.
				if (progress >= 100) {
					notificationBuilder.setContentTitle(contextProvider.getContext().getString(StringResourceIds.downloadCompleteTitle));
					notificationBuilder.setContentText(contextProvider.getContext().getString(StringResourceIds.downloadCompleteText));
				} else {
					notificationBuilder.setContentTitle(contextProvider.getContext().getString(StringResourceIds.downloadingTitle));
					notificationBuilder.setContentText("下载进度 「" + progress + "%」");
				}

				notificationBuilder.setProgress(100, progress, false);
				notification = notificationBuilder.build();
				// The id is the URL hash, so every update for one URL replaces the same entry,
				// which showInstallNotification also reuses.
				notificationManager.notify(remoteUrl.hashCode(), notification);
			}
		} catch (Exception e) {
			// ignore
		}
	}

	public final void startInstaller(File file) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			//文件作为数据源
			Uri uri = Uri.fromFile(file);
			//Android 7.0 及以上通过 FileProvider 获取 Uri
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				// The authority is the package name plus ".provider", so a FileProvider with that
				// authority must be declared for the app.
				String packageName = contextProvider.getContext().getPackageName();
				uri = FileProvider.getUriForFile(contextProvider.getContext(), packageName + ".provider", file);
				// setFlags replaces any flags, so FLAG_ACTIVITY_NEW_TASK is added afterwards with
				// addFlags to keep both; it is needed when the Context is not an Activity.
				intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			}
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setDataAndType(uri, "application/vnd.android.package-archive");
			contextProvider.getContext().startActivity(intent);
		} catch (Exception e) {
			// Posting to the main looper lets the toast be shown even when the failure happens on
			// a thread without a looper.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override public void run() {
					showInstallFailedToast();
				}
			});
		}
	}

	/**
	 * 显示下载完成通知
	 */
	public final void showInstallNotification(Context context, String remoteUrl, String filePath) {
		// Adds a tap-to-install intent to the notification already built and posts it again under
		// the same id; if the notification was never built, the exception is swallowed.
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			//文件作为数据源
			Uri uri = Uri.fromFile(new File(filePath));
			//Android 7.0 及以上通过 FileProvider 获取 Uri
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				String packageName = contextProvider.getContext().getPackageName();
				uri = FileProvider.getUriForFile(contextProvider.getContext(), packageName + ".provider", new File(filePath));
				intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			}
			intent.setDataAndType(uri, "application/vnd.android.package-archive");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
			// The intent is set on the built Notification object, not on the builder, so a later
			// rebuild in updateProgress produces a notification without it.
			notification.contentIntent = pendingIntent;
			notificationManager.notify(remoteUrl.hashCode(), notification);
		} catch (Exception e) {
			// ignore
		}
	}

	/**
	 * These static helpers only forward to the instance members of the given downloader.
	 */
	public static void updateProgressFor(ApkDownloader2 apkDownloader, String url, int progress) {
		apkDownloader.updateProgress(url, progress);
	}

	public static FileDownloader getDownloaderOf(ApkDownloader2 apkDownloader) {
		return apkDownloader.downloader;
	}

	public static ClientInfo getContextProviderOf(ApkDownloader2 apkDownloader) {
		return apkDownloader.contextProvider;
	}

	public static void startInstallerFor(ApkDownloader2 apkDownloader, File file) {
		apkDownloader.startInstaller(file);
	}

	public static void showCompletedFor(ApkDownloader2 apkDownloader, Context context, String url, String filePath) {
		apkDownloader.showInstallNotification(context, url, filePath);
	}

	public static void prepareNotificationFor(ApkDownloader2 apkDownloader, Context context, String url) {
		apkDownloader.ensureNotification(context, url);
	}
}
