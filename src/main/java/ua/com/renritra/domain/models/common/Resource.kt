package ua.com.renritra.domain.models.common

/**
 * A loaded value with its state: SUCCESS carries the data, ERROR the cause in [e] (and any data
 * kept from before), LOADING any data kept from before.
 */
data class Resource<out T>(val status: Status, val data: T?, val e: Throwable?) {

    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(e: Throwable, data: T? = null): Resource<T> = Resource(Status.ERROR, data, e)

        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
