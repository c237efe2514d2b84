/*
 * Runs a foreground service whose ongoing notification is built from a NotificationBean passed in
 * the start intent. startService packs the bean into the intent, and onStartCommand unpacks it and
 * hands it to showNotification. The first call posts a text-only notification at once. Each call
 * then loads the guide images on io threads and rebuilds the notification with up to three image
 * rows. Every rebuild goes through startForeground with the same notificationId, so it replaces
 * the previous notification instead of adding one. A screen-off receiver lives from onCreate to
 * onDestroy, and onDestroy also disposes of the pending image load.
 */
package com.ralrobex.module_main.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.ralrobex.lib_common.router.Router;
import com.ralrobex.lib_common.util.EmptyUtils;
import com.ralrobex.lib_common.util.LogUtils;
import com.ralrobex.module_main.R;
import com.ralrobex.beltevio_api.bean.main.NotificationBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

public class NotificationService extends Service {
    /**
     * Chosen once per service instance and reused by every startForeground call, so updates
     * replace the notification in place.
     */
    private int notificationId = new Random().nextInt();
    /**
     * Flipped to false on the first showNotification, so only that call posts the immediate
     * text-only version that brings the service into the foreground.
     */
    private AtomicBoolean firstShow = new AtomicBoolean(true);
    /**
     * Bean from the most recent start intent; it is replaced on every onStartCommand that carries
     * an intent.
     */
    NotificationBean notificationBean;
    /**
     * Handle to the image load most recently started, kept so onDestroy can cancel it.
     */
    private Disposable imagesDisposable;

    /**
     * Built with a reference to this service; it receives ACTION_SCREEN_OFF only while registered
     * between onCreate and onDestroy.
     */
    private final BroadcastReceiver screenOffReceiver = new ScreenOffReceiver(this);

    /**
     * With a null or empty infoList it goes straight to a text-only build. Otherwise concatMap
     * handles the entries one after another, so bitmap i always belongs to infoList entry i, and
     * toList waits for all of them before a single rebuild on the main thread.
     */
    private void loadInfoImages(NotificationBean bean) {
        if (!EmptyUtils.isNotEmpty(bean.infoList)) {
            buildNotification(bean, null);
            return;
        }
        // Load each guide image in order on the io thread, then rebuild the notification with them
        imagesDisposable = Observable.fromIterable(bean.infoList).concatMap(info -> Observable.just(info).map(new GuideImageLoader(this)).subscribeOn(Schedulers.io()))
                .observeOn(AndroidSchedulers.mainThread())
                .toList()
                .subscribe(list -> {
                    // The list holds exactly one bitmap per infoList entry, in the same order.
                    buildNotification(bean, list);
                }, throwable -> {
                    // The new title and content still show, without the guide images.
                    throwable.printStackTrace();
                    // One failed image drops all of them, because toList emits nothing after an
                    // error.
                    buildNotification(bean, null);
                });
    }

    /**
     * A null bean stops the service instead of leaving it running without a notification.
     */
    final void showNotification(NotificationBean notificationBean) {
        if (notificationBean == null) {
            stopSelf();
            return;
        }
        // The atomic compare-and-set lets only the very first call through, and later calls show
        // nothing until their images arrive.
        if (firstShow.compareAndSet(true, false)) {
            buildNotification(notificationBean, null);
        }
        // Runs on the first call too, so the text-only notification is replaced once the images
        // load.
        loadInfoImages(notificationBean);
    }

    /**
     * Rebuilds the whole RemoteViews each time. With null bitmaps the guide rows keep their
     * visibility from the layout and only the title, the content and the tap target are set.
     */
    private void buildNotification(NotificationBean notificationBean, List<Bitmap> bitmaps) {
        LogUtils.print(" 显示自定义通知");
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "important");
        // Channels exist only from API 26 on, and creating one with an existing id does not add a
        // duplicate, so repeating this on every build is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("important", "重要信息", NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
        }
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.module_main_alwarys_notification);

        remoteViews.setTextViewText(R.id.tv_label_title, notificationBean.title);
        remoteViews.setTextViewText(R.id.tv_label_content, notificationBean.content);

        // Tapping the content area relaunches the app's launcher activity with the rurl extra;
        // clearing the package leaves the component set by the launch intent.
        Intent contentIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        contentIntent.setPackage(null);
        contentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        contentIntent.putExtra("rurl", "main_notification");
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing PendingIntent that has the same
        // request code.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, -1, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.ll_content, pendingIntent);

        // Both lists must be present. For example, with five guide entries count is min(3, 5) = 3,
        // so rows 01 to 03 are shown and entries 4 and 5 are dropped.
        if (EmptyUtils.allNotNull(notificationBean.infoList, bitmaps)) {
            int[] iconIds = new int[]{R.id.iv_01, R.id.iv_02, R.id.iv_03};
            int[] textIds = new int[]{R.id.tv_01, R.id.tv_02, R.id.tv_03};
            int[] layoutIds = new int[]{R.id.ll_01, R.id.ll_02, R.id.ll_03};
            int count = Math.min(3, notificationBean.infoList.size());
            for (int i = 0; i < count; i++) {
                NotificationBean.GuideInfo guideInfo = notificationBean.infoList.get(i);
                Bitmap bitmap = bitmaps.get(i);
                remoteViews.setImageViewBitmap(iconIds[i], bitmap);
                remoteViews.setTextViewText(textIds[i], guideInfo.title);
                remoteViews.setViewVisibility(layoutIds[i], View.VISIBLE);
                // A row with no url stays visible but keeps no click action of its own.
                if (!TextUtils.isEmpty(guideInfo.url)) {
                    Intent nextIntent = Router.buildSplashIntent(this, "");
                    if (nextIntent != null) {
                        nextIntent.putExtra("afterOpen", guideInfo.url);
                        nextIntent.putExtra("type", guideInfo.type);
                        // Request code i keeps the three rows' PendingIntents distinct; with one
                        // shared code, the later rows would overwrite the earlier rows' extras.
                        pendingIntent = PendingIntent.getActivities(this, i, new Intent[]{nextIntent}, PendingIntent.FLAG_UPDATE_CURRENT);
                        remoteViews.setOnClickPendingIntent(layoutIds[i], pendingIntent);
                    }
                }
            }
        }

        builder.setContent(remoteViews);
        builder.setSmallIcon(com.ralrobex.lib_report.R.mipmap.ic_launcher);

        // Ongoing, together with autoCancel off, keeps the user from swiping or tapping the
        // notification away.
        builder.setOngoing(true);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        builder.setPriority(Notification.PRIORITY_MAX);
        builder.setAutoCancel(false);
        Notification notification = builder.build();
        // Meets the requirement that a service started with startForegroundService enters the
        // foreground, and also pushes each update.
        startForeground(notificationId, notification);
    }

    /**
     * Does nothing when the context or the bean is null. From API 26 on, the service must be
     * started as a foreground service, which showNotification then honors.
     */
    public static void startService(Context context, NotificationBean bean) {
        if (!EmptyUtils.allNotNull(context, bean)) {
            return;
        }
        Intent intent = new Intent(context, NotificationService.class);
        intent.putExtra("notificationBean", bean);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service, so binding is not supported.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenOffReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        if (imagesDisposable != null) {
            imagesDisposable.dispose();
        }
        // Pairs with the registration in onCreate; skipping it would leak the receiver.
        unregisterReceiver(screenOffReceiver);
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as on a sticky restart, leaves the current notification as it is.
        if (intent != null) {
            notificationBean = intent.getParcelableExtra("notificationBean");
            showNotification(notificationBean);
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
