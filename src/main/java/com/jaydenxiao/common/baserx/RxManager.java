/*
 * Pairs every bus registration with its subscription so one clear call undoes both. The manager
 * stays usable afterwards, which BaseFragment relies on when it clears in onDestroyView and keeps
 * the same instance.
 */
package com.jaydenxiao.common.baserx;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Per-screen holder of subscriptions and RxBus registrations; {@link #clear()} ends them all.
 */
public class RxManager {
    private final RxBus rxBus = RxBus.getInstance();
    private final List<Object[]> registrations = new ArrayList<>();
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public void add(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /** Receives, on the main thread, what is posted under eventName until clear(). */
    @SuppressWarnings("unchecked")
    public <T> void on(String eventName, Action1<T> action1) {
        Observable<T> observable = rxBus.register(eventName);
        registrations.add(new Object[]{eventName, observable});
        // Posts from any thread are moved to the main thread before action1 runs.
        subscriptions.add(observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(action1, Throwable::printStackTrace));
    }

    public void post(Object tag, Object content) {
        rxBus.post(tag, content);
    }

    public void clear() {
        // CompositeSubscription.clear unsubscribes everything but, unlike unsubscribe, keeps
        // accepting new subscriptions.
        subscriptions.clear();
        for (Object[] registration : registrations) {
            rxBus.unregister(registration[0], (Observable<?>) registration[1]);
        }
        registrations.clear();
    }
}
