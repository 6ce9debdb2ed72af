package chat.presenter

/**
 * A presenter that holds its view only between attach and detach.
 */
interface ViewCallback<V> {
    fun attach(view: V)
    fun detach()
}
