/*
 * Contract for push registration and user handling tied to a phone number: enabling or disabling
 * push, depersonalizing, toggling geofencing, and reacting to user fetches or phone changes.
 */
package ua.com.renritra.domain.contract

import ua.com.renritra.domain.models.user.User

interface Infobip {
    fun enablePushRegistration(phone: String)

    fun disablePushRegistration()

    fun depersonalize()

    fun activateGeofencing()

    fun deactivateGeofencing()

    fun onUserFetched(currentUser: User)

    fun updateUserPhoneIfNeeded(phone: String)
}
