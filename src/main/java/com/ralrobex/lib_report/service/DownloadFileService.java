/*
 * Downloads a file from a url into an app folder on the IntentService worker thread, with toasts
 * and a progress notification. downloadFile derives the file name from the url. downloadFileNamed
 * picks the external downloads directory when it can, or the cache directory otherwise.
 * enqueueDownload passes url, path and name to onHandleIntent as intent extras. onHandleIntent
 * skips a url already in the static downloadingUrls list. Otherwise it builds the notification,
 * records the url and hands the transfer to ApiHelper.downloadFile with a DownloadCallback, which
 * shares the static state with this service.
 */
package com.ralrobex.lib_report.service;

import android.annotation.TargetApi;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;

import com.ralrobex.lib_common.util.NotificationUtil;
import com.ralrobex.lib_common.util.ToastUtil;
import com.ralrobex.lib_report.R;
import com.ralrobex.beltevio_api.api.ApiUrls;
import com.ralrobex.beltevio_api.net.ApiHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 下载服务
 */


public class DownloadFileService extends IntentService {
    /**
     * Shared by every instance and thread without locking; a url is added just before its download
     * is handed to ApiHelper and removed by DownloadCallback when it ends.
     */
    public static final List<String> downloadingUrls = new ArrayList<>();
    /**
     * Static like downloadingUrls, so its String keys and Integer values are shared by every
     * instance, without locking.
     */
    public static final Map<String, Integer> downloadProgress = new HashMap<>();

    public DownloadFileService() {
        super("DownloadFileService");
    }

    private void notifyNotificationDisabled(Context context) {
        // Checked only on KitKat and later. The toast is posted to the main looper because
        // onHandleIntent runs on a worker thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !NotificationUtil.isNotificationEnabled(context)) {
            new Handler(Looper.getMainLooper()).post(() -> ToastUtil.showQuietMessage(getString(R.string.open_notification)));
        }
    }

    // 根据url生成文件名下载
    public static void downloadFile(Context context, String url) {
        if (context == null) return;
        // The file name is whatever ApiUrls.getFileName returns for the url.
        downloadFileNamed(context, url, ApiUrls.getFileName(url));
    }

    // 指定文件名下载
    public static void downloadFileNamed(Context context, String url, String name) {
        if (context == null) return;

        // The cache directory stays the fallback in two cases: storage is unmounted and removable,
        // or getExternalFilesDir returns null.
        String path = context.getCacheDir().getAbsolutePath();
        String state = Environment.getExternalStorageState();

        // Non-removable storage is used even when it is not reported as mounted.
        if (Environment.MEDIA_MOUNTED.equals(state) || !Environment.isExternalStorageRemovable()) {
            File downloadsDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (downloadsDir != null) {
                path = downloadsDir.getAbsolutePath();
            }
        }

        enqueueDownload(context, url, path, name);
    }

    public static void enqueueDownload(Context context, String url, String path, String name) {
        if (context == null) return;

        Intent intent = new Intent(context, DownloadFileService.class);
        intent.putExtra("url", url);
        intent.putExtra("path", path);
        intent.putExtra("name", name);
        // IntentService handles queued intents one at a time, so a repeat request for the same url
        // is checked only after the earlier one was recorded.
        context.startService(intent);
    }

    /**
     * NotificationChannel exists only from API 26. setupNotification calls this only after
     * checking the version.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(String id, String name, int importance) {
        NotificationChannel channel = new NotificationChannel(id, name, importance);
        NotificationManager manager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel);

    }

    /**
     * Filled in by setupNotification at the start of each download handled by this instance.
     */
    NotificationManager notificationManager;
    NotificationCompat.Builder notificationBuilder;
    Notification notification;

    private boolean isDownloading(String url) {
        return downloadingUrls.contains(url);
    }

    private void setupNotification() {
        notifyNotificationDisabled(getApplicationContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel("download", getString(R.string.download_prompt), NotificationManager.IMPORTANCE_LOW);
        }
        notificationManager = (NotificationManager) getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel id "download" matches the channel created above, which Android O and later
        // need for the notification to appear.
        notificationBuilder = new NotificationCompat.Builder(getApplication(), "download");
        notificationBuilder.setContentTitle(getString(R.string.downloading_))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                .setPriority(Notification.PRIORITY_MAX)
                //点击后不自动消失
                .setAutoCancel(false)
                .setContentText(getString(R.string.download_progress) + 0 + "%")
                .setProgress(100, 0, false);
        notification = notificationBuilder.build();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Reads the three extras written by enqueueDownload.
        String url = intent.getStringExtra("url");
        String path = intent.getStringExtra("path");
        String name = intent.getStringExtra("name");

        Handler handler = new Handler(Looper.getMainLooper());

        // A url still in downloadingUrls only gets a toast, so a second request cannot start a
        // parallel download of the same file.
        if (isDownloading(url)) {
            handler.post(() -> ToastUtil.showQuietMessage(getString(R.string.downloading)));
            return;
        }

        // 显示下载提示
        handler.post(() -> ToastUtil.showQuietMessage(getString(R.string.download_start)));

        // 设置通知栏
        setupNotification();
        // The url is recorded before the download starts, so a download that fails at once still
        // frees it in DownloadCallback.
        downloadingUrls.add(url);
        // 开始下载
        ApiHelper.downloadFile(url, path, name, new DownloadCallback(this, url));
    }
}
