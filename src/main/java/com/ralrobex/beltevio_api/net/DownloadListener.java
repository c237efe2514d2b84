package com.ralrobex.beltevio_api.net;

import java.io.File;

/**
 * Callback of ApiHelper.downloadFile; called on the download thread.
 */
public interface DownloadListener {

    void onProgress(int percent);

    void onSuccess(File file);

    void onFail(Throwable e);
}
