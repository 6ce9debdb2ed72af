/*
 * Keeps the RideSomeoneElseNotificationTrigger type as a runtime key for container lookups.
 */
package app.di

import app.carclass2.RideSomeoneElseNotificationTrigger
import org.kodein.di.TypeReference

class RideSomeoneElseNotificationTriggerTypeToken : TypeReference<RideSomeoneElseNotificationTrigger>()
