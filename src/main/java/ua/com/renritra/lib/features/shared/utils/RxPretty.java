/*
 * Small predicates and mappers for Rx chains, plus retry policies for retryWhen that wait between
 * failures and stop after a fixed count.
 */
package ua.com.renritra.lib.features.shared.utils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;
import ua.com.renritra.lib.features.shared.misc.Pair;

public class RxPretty {

    public static boolean notNull(Object obj) {
        return obj != null;
    }

    public static boolean isNull(Object obj) {
        return obj == null;
    }

    public static boolean notEmpty(List<?> list) {
        return !list.isEmpty();
    }

    /**
     * Throws on an empty list, so filter with notEmpty first.
     */
    public static <T> T toFirst(List<T> list) {
        return list.get(0);
    }

    public static <T> Iterable<T> iterate(List<T> list) {
        return list;
    }

    /**
     * Pairs each failure with an attempt index from 0 to retryCount-1. Attempt n waits delay to
     * the power n, in timeUnit, before resubscribing, and the last index rethrows. Example: with
     * retryCount 3 and delay 2 seconds, it waits 1 s, then 2 s, and the third failure is emitted.
     * The first wait is always 1 unit because delay^0 is 1.
     */
    public static Func1<Observable<? extends Throwable>, Observable<?>> exponentialBackoff(final int retryCount, final long delay, final TimeUnit timeUnit) {
        return errorNotification -> errorNotification
                .zipWith(
                        Observable.range(0, retryCount),
                        (throwable, retry) -> Pair.create(throwable, retry)
                )
                .flatMap(pair -> pair.second + 1 < retryCount
                                ? Observable.timer((long) Math.pow(delay, pair.second), timeUnit)
                                : Observable.error(pair.first));
    }

    /**
     * Same schedule, but the last failure maps to an empty Observable, so the error is not passed
     * downstream.
     */
    public static Func1<Observable<? extends Throwable>, Observable<?>> exponentialBackoffOrEmptyResult(final int retryCount, final long delay, final TimeUnit timeUnit) {
        return errorNotification -> errorNotification
                .zipWith(
                        Observable.range(0, retryCount),
                        (throwable, retry) -> Pair.create(throwable, retry)
                )
                .flatMap(pair -> pair.second + 1 < retryCount ? Observable.timer((long) Math.pow(delay, pair.second), timeUnit) : Observable.empty());
    }

    public static Boolean isTrue(Boolean boolValue) {
        return boolValue;
    }

    /**
     * Unboxing makes a null argument throw NullPointerException here, while isTrue just returns
     * null.
     */
    public static Boolean isFalse(Boolean boolValue) {
        return !boolValue;
    }
}
