/*
 * Holds an order id, status string and two idle-start flags.
 */
package app.ride

data class ActiveOrderVibration(
    val id: String,
    val status: String,
    val isFreeIdleStarted: Boolean,
    val isPaidIdleStarted: Boolean
)
