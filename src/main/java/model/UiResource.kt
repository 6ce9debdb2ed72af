package model

/**
 * A value a screen loads, as the delivery info screen shows its cost: loading, loaded or failed.
 */
sealed class UiResource<out T> {

    class Loading<out T> : UiResource<T>()

    class Success2<out T>(val value: T) : UiResource<T>()

    class Error2<out T>(val exception: Throwable) : UiResource<T>()

    /** The loaded value; null while loading or after a failure. */
    fun getData(): T? = (this as? Success2<T>)?.value
}
