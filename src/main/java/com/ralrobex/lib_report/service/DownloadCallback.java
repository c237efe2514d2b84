package com.ralrobex.lib_report.service;

import com.ralrobex.beltevio_api.net.DownloadListener;
import com.ralrobex.lib_report.R;

import java.io.File;

/**
 * Shows the download's progress in the service's notification and frees the url when it ends.
 */
class DownloadCallback implements DownloadListener {
    final DownloadFileService owner;
    final String url;
    private final int notifyId;

    DownloadCallback(DownloadFileService owner, String url) {
        this.owner = owner;
        this.url = url;
        this.notifyId = url.hashCode();
    }

    @Override
    public void onProgress(int percent) {
        owner.notificationBuilder.setContentText(owner.getString(R.string.download_progress) + percent + "%")
                .setProgress(100, percent, false);
        owner.notificationManager.notify(notifyId, owner.notificationBuilder.build());
    }

    @Override
    public void onSuccess(File file) {
        finish(owner.getString(R.string.download_complete));
    }

    @Override
    public void onFail(Throwable e) {
        finish(owner.getString(R.string.download_failed));
    }

    private void finish(String text) {
        DownloadFileService.downloadingUrls.remove(url);
        owner.notificationBuilder.setContentText(text).setProgress(0, 0, false).setAutoCancel(true);
        owner.notificationManager.notify(notifyId, owner.notificationBuilder.build());
    }
}
