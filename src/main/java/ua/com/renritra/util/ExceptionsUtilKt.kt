/*
 * Helpers that pick specific exception types out of an RxJava CompositeException, plus a
 * no-connection check.
 */
package ua.com.renritra.util

import io.reactivex.exceptions.CompositeException
import java.net.UnknownHostException
import ua.com.renritra.domain.util.error.ApiException
import ua.com.renritra.domain.util.error.CreateOrderDuplicateException

/**
 * Returns the first matching inner exception in list order, or null if none matches.
 */
fun CompositeException.findApiException(): ApiException? {
    return exceptions.find { it is ApiException } as? ApiException
}

fun CompositeException.findCreateOrderDuplicateException(): CreateOrderDuplicateException? {
    return exceptions.find { it is CreateOrderDuplicateException } as? CreateOrderDuplicateException
}

/**
 * Only UnknownHostException counts here; unlike showError, a SocketTimeoutException returns false.
 */
fun Exception.isNoInternetConnection(): Boolean = this is UnknownHostException
