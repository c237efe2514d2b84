package com.dalsanex.module_wifi.mvp.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_common.util.TextFormatter;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.dalsanex.module_wifi.mvp.contract.ReviewWifiContract;

import java.util.List;

import io.reactivex.Observable;

public class ReviewWifiPresenterImpl extends BasePresenter<ReviewWifiContract.ReviewWifiView> implements ReviewWifiContract.ReviewWifiPresenter {
    private static final int PING_TIMES = 5;
    private String delay, jitter;

    @Override
    public void getWifiAdPosition() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().wifiAdPosition(), adPositionBean -> {
            if (view != null) {
                view.showAdPosition(adPositionBean);
            }
        }, throwable -> {
            if (view != null) {
                view.onLoadError(throwable);
            }
        }));
    }

    @Override
    public void startSpeedTest(int size) {
        // Delay and jitter come from timed pings first, then the download reports its samples.
        Observable<float[]> test = Observable.fromCallable(() -> {
            long start = System.nanoTime();
            ApiHelper.getRequest().wifiPing().blockingFirst();
            return (System.nanoTime() - start) / 1e6f;
        }).repeat(PING_TIMES).toList().toObservable().flatMap(times -> {
            measurePing(times);
            return ApiHelper.getRequest().wifiSpeedTest(size)
                    .flatMap(body -> Observable.create(new SpeedTestSource(body)));
        });
        addDisposable(ApiHelper.toSubscribe(test, sample -> {
            if (view == null) {
                return;
            }
            boolean finished = sample[0] > 0;
            view.showProgress(finished, sample[1]);
            if (finished) {
                view.showResult(delay, jitter);
            }
        }, throwable -> {
            if (view != null) {
                view.onLoadError(throwable);
            }
        }));
    }

    private void measurePing(List<Float> times) {
        float sum = 0, diff = 0;
        for (int i = 0; i < times.size(); i++) {
            sum += times.get(i);
            if (i > 0) {
                diff += Math.abs(times.get(i) - times.get(i - 1));
            }
        }
        delay = TextFormatter.formatDecimalTwo(sum / times.size());
        jitter = TextFormatter.formatDecimalTwo(times.size() > 1 ? diff / (times.size() - 1) : 0);
    }
}
