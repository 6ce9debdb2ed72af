/*
 * Contract for starting to observe an active order, identified by its uid.
 */
package ua.com.renritra.domain.contract

interface ActiveOrderObserveLauncher {

    fun launchActiveOrderObserver(orderUid: String)
}
