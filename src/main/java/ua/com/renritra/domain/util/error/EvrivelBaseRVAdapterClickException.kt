/*
 * Checked exception, created either bare or wrapping a cause throwable.
 */
package ua.com.renritra.domain.util.error

class EvrivelBaseRVAdapterClickException : Exception {
    constructor() : super()
    constructor(e: Throwable) : super(e)
}
