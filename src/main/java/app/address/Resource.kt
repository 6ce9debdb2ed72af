/*
 * Models the state of an asynchronous load: success with data, failure with a throwable, or
 * loading with optional data.
 */
package app.address

sealed class Resource<out T : Any> {

    class Success<out T : Any>(val data: T) : Resource<T>()

    class Error(val exception: Throwable) : Resource<Nothing>()

    class Loading<out T : Any>(val data: T? = null) : Resource<T>()

    /**
     * Loading may carry earlier data, so both Success and Loading return their payload; Error
     * yields null.
     */
    fun getDataOrNull(): T? =
        when (this) {
            is Success -> this.data
            is Loading -> this.data
            else -> null
        }

    fun getError(): Throwable? = if (this is Error) this.exception else null

    override fun toString(): String
        = when (this) {
            is Success<*> -> "Resource.Success: ${this.data}"
            is Error      -> "Resource.Error: ${this.exception}"
            is Loading<*> -> "Resource.Loading"
        }

}
