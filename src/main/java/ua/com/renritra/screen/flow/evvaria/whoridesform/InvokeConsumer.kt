/*
 * Runs a no-argument callback for every emitted value, ignoring the value itself.
 */
package ua.com.renritra.screen.flow.evvaria.whoridesform

import io.reactivex.functions.Consumer

class InvokeConsumer(private val function: () -> Unit) : Consumer<Boolean> {
    override fun accept(t: Boolean?) {
        function.invoke()
    }
}
