/*
 * Models account-deletion outcomes as a serializable sealed hierarchy: a confirmation, a loading
 * state, and a finished state that is either an error carrying a Throwable or a success.
 */
package app.deleteaccount

import java.io.Serializable

sealed class DeleteAccountResult : Serializable {
    class Confirmed : DeleteAccountResult() {
        val confirmed: Boolean = false
    }

    sealed class Status : DeleteAccountResult() {
        object Loading : Status() {
            /**
             * Returns the existing singleton after deserialization, so equality checks such as
             * those in the dialog keep matching.
             */
            private fun readResolve(): Any = Loading
        }

        sealed class Done : Status() {
            class Error(val exception: Throwable) : Done()

            object Success : Done() {
                private fun readResolve(): Any = Success
            }
        }
    }

    companion object {
        fun error(throwable: Throwable) = Status.Done.Error(throwable)
    }
}
