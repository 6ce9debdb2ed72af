package resource

/**
 * Holds a result as success with data, as failure with a throwable, or as loading with an optional
 * earlier value.
 */
sealed class Resource<out T> {

    class Success<out T : Any>(val data: T) : Resource<T>()

    class Error(val exception : Throwable) : Resource<Nothing>()

    class Loading<out T>(val value: T? = null) : Resource<T>()

    @Suppress("UNCHECKED_CAST")
    fun getDataOrNull(): T? {
        return when (this) {
            is Success<*> -> data as T
            is Loading -> value
            else -> null
        }
    }

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Resource.Success: $data"
            is Error -> "Resource.Error: $exception"
            is Loading -> "Resource.Loading"
        }
    }
}
