package com.ralrobex.lib_common.rxbus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Event bus: events are a type string with an optional (nullable) payload.
 */
public class RxBus {

    private static final RxBus DEFAULT = new RxBus();

    private final Subject<Object[]> bus = PublishSubject.<Object[]>create().toSerialized();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(String type, Object event) {
        bus.onNext(new Object[]{type, event});
    }

    /**
     * Delivers every event on the main thread until the returned Disposable is disposed.
     */
    public Disposable subscribe(BiConsumer<String, Object> consumer) {
        return bus.observeOn(AndroidSchedulers.mainThread())
                .subscribe(e -> consumer.accept((String) e[0], e[1]), Throwable::printStackTrace);
    }
}
