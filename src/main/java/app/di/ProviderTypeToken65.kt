/*
 * Captures RideSomeoneElseNotificationTrigger as a runtime type token for Kodein lookups.
 */
package app.di

import app.carclass2.RideSomeoneElseNotificationTrigger
import org.kodein.di.TypeReference

class ProviderTypeToken65 : TypeReference<RideSomeoneElseNotificationTrigger>()
