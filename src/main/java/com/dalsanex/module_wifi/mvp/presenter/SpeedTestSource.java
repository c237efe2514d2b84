package com.dalsanex.module_wifi.mvp.presenter;

import java.io.InputStream;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import okhttp3.ResponseBody;

/**
 * Reads the test download and emits {finished, Mbps} about every 200 ms and once at the end.
 */
class SpeedTestSource implements ObservableOnSubscribe<float[]> {
    final ResponseBody body;

    SpeedTestSource(ResponseBody body) {
        this.body = body;
    }

    @Override
    public void subscribe(ObservableEmitter<float[]> emitter) throws Exception {
        byte[] buffer = new byte[16 * 1024];
        long total = 0;
        long start = System.nanoTime();
        long lastEmit = start;
        try (InputStream in = body.byteStream()) {
            int read;
            while ((read = in.read(buffer)) != -1 && !emitter.isDisposed()) {
                total += read;
                long now = System.nanoTime();
                if (now - lastEmit >= 200_000_000L) {
                    lastEmit = now;
                    emitter.onNext(new float[]{0, mbps(total, now - start)});
                }
            }
        }
        emitter.onNext(new float[]{1, mbps(total, System.nanoTime() - start)});
        emitter.onComplete();
    }

    private static float mbps(long bytes, long nanos) {
        return nanos <= 0 ? 0 : bytes * 8f / 1e6f / (nanos / 1e9f);
    }
}
