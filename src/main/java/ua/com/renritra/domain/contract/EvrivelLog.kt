/*
 * Logging contract that takes a throwable, a message, or a tag with a message.
 */
package ua.com.renritra.domain.contract

interface EvrivelLog {
    fun log(e: Throwable)

    fun log(msg: String)

    fun log(tag: String, msg: String)
}
