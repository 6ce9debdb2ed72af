package ua.com.renritra.base.presentation.model

/**
 * The state of a request that a screen observes: still loading, done with its data, or failed
 * with its exception.
 */
sealed class StateData<out T> {

    class Loading<out T> : StateData<T>()

    class Success<out T>(val data: T) : StateData<T>()

    class Error<out T>(val exception: Throwable) : StateData<T>()
}
