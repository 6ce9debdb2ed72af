/*
 * Contract for removing a shown push notification by its integer id.
 */
package ua.com.renritra.domain.contract

interface PushNotificator {

    fun removePushById(pushId: Int)
}
