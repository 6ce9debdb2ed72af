package ua.com.renritra.util.rx

import io.reactivex.functions.Function

/**
 * Pairs the held value with every input it is given.
 */
internal class PairWithValue<T, R>(val t: T) : Function<R, Pair<T, R>> {
    override fun apply(t2: R): Pair<T, R> {
        return Pair(t, t2)
    }
}
