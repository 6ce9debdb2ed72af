/*
 * Empty RxJava Action used where a completion needs no handling.
 */
package ua.com.renritra.screen.sidebar.history

import io.reactivex.functions.Action

internal object NoOpAction : Action {
    override fun run() {

    }
}
