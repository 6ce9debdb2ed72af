/*
 * Holds the compile-time status string "started".
 */
package ua.com.renritra.domain.models.order

object IdleStatus {
    const val STARTED_STATUS = "started"
}
