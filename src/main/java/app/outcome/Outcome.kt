package app.outcome

/**
 * The result of a check: success with its value, or failure with its cause.
 */
sealed class Outcome<out T> {
    class Success<out T>(val value: T) : Outcome<T>()
    class Failure(val error: Throwable) : Outcome<Nothing>()
}
