/*
 * Exception subclass that can be built with no arguments or wrapping a cause.
 */
package app.error

class AppException : Exception {

    constructor() : super()

    constructor(e: Throwable) : super(e)
}
