/*
 * Exception with no message of its own, optionally wrapping the cause it was raised from.
 */
package ua.com.renritra.domain.util.error

class EvrivelRegisterTokenException : Exception {
    constructor() : super()
    constructor(e: Throwable) : super(e)
}
