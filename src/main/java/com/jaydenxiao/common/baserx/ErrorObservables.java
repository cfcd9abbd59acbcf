package com.jaydenxiao.common.baserx;

import rx.Observable;

/**
 * Wraps one value into an Observable, typed as the chain needs it. A failed result passed here
 * reaches the subscriber, which shows its message, so nothing after it runs.
 */
public class ErrorObservables {
    @SuppressWarnings("unchecked")
    public static <T> Observable<T> of(Object value) {
        return Observable.just((T) value);
    }
}
