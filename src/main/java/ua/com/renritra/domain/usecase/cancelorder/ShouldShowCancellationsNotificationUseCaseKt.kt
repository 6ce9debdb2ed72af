package ua.com.renritra.domain.usecase.cancelorder

/**
 * Daily cancellation limit; the notification is shown when the user
 * has one cancellation left before reaching it.
 */
internal const val CANCELLATIONS_PER_DAY_LIMIT = 3
