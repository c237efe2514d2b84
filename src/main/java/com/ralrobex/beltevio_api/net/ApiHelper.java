package com.ralrobex.beltevio_api.net;

import com.google.gson.Gson;
import com.ralrobex.beltevio_api.R;
import com.ralrobex.beltevio_api.UserStore;
import com.ralrobex.beltevio_api.net.exception.ApiException;
import com.ralrobex.beltevio_api.net.exception.BaseException;
import com.ralrobex.lib_common.AppConfig;
import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.lib_common.platform.ChannelManager;
import com.ralrobex.lib_common.platform.RomManager;
import com.ralrobex.lib_common.util.AppHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ApiHelper {

    private static final Gson GSON = new Gson();

    public static ApiService getRequest() {
        return NetWorkManager.getRequest();
    }

    /**
     * Request body of a params object as JSON; transient fields (such as the owner a params
     * class holds) are left out.
     */
    public static String getText(Object params) {
        return GSON.toJson(params);
    }

    /**
     * Runs the request on io and delivers on the main thread. A BaseBean answer with a non-zero
     * ret or code, and every failure, reach onError as a BaseException.
     */
    public static <T> Disposable toSubscribe(Observable<T> observable, Consumer<? super T> onNext, Consumer<Throwable> onError) {
        return observable.map(ApiHelper::checkResult)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, t -> onError.accept(t instanceof BaseException ? t : BaseException.handleException(t)));
    }

    private static <T> T checkResult(T t) throws ApiException {
        if (t instanceof BaseBean) {
            BaseBean bean = (BaseBean) t;
            if (bean.getRet() != 0 || bean.getCode() != 0) {
                throw new ApiException(bean.getCode() != 0 ? bean.getCode() : bean.getRet(), bean.getMsg());
            }
        }
        return t;
    }

    public static void addCommonParam(HttpUrl.Builder builder) {
        builder.addQueryParameter("device_id", AppConfig.DeviceParams.deviceId);
        builder.addQueryParameter("oaid", AppConfig.DeviceParams.oaid);
        builder.addQueryParameter("android_id", AppConfig.DeviceParams.androidId);
        builder.addQueryParameter("channel", AppConfig.channel);
        builder.addQueryParameter("version", String.valueOf(AppConfig.versionCode));
        builder.addQueryParameter("version_name", AppConfig.versionName);
        builder.addQueryParameter("token", UserStore.getInstance().token);
        builder.addQueryParameter("resolution", ChannelManager.getScreenResolution());
        builder.addQueryParameter("dpi", ChannelManager.getDensityDpi());
        builder.addQueryParameter("net_type", ChannelManager.getNetworkType());
        builder.addQueryParameter("time_zone", ChannelManager.getTimeZoneId());
        builder.addQueryParameter("language", ChannelManager.getLanguage());
        builder.addQueryParameter("country", ChannelManager.getCountry());
        builder.addQueryParameter("rom", RomManager.getRomType(AppHolder.getApplication()).name());
        builder.addQueryParameter("rom_version", ChannelManager.getRomVersion());
    }

    /**
     * MD5 of the parameters sorted by name as "k1=v1&k2=v2", followed by "&key=" and the shared
     * key (string api_sign_key).
     */
    public static String getSig(Map<String, Object> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            sb.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue()).append('&');
        }
        sb.append("key=").append(AppHolder.getApplication().getString(R.string.api_sign_key));
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Streams url into path/name on the client's threads, reporting whole percents.
     */
    public static void downloadFile(String url, String path, String name, DownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        NetWorkManager.getRetrofit().callFactory().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFail(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(path, name);
                try (ResponseBody body = response.body(); InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = body.contentLength();
                    long done = 0;
                    int last = -1;
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        if (percent != last) {
                            last = percent;
                            listener.onProgress(percent);
                        }
                    }
                } catch (IOException e) {
                    listener.onFail(e);
                    return;
                }
                listener.onSuccess(file);
            }
        });
    }
}
