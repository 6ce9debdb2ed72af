/*
 * Unchecked wrapper that stores the throwable in a field, not as the cause.
 */
package ua.com.renritra.domain.util.error

class CreateOrderFlowException(val error: Throwable) : RuntimeException()
