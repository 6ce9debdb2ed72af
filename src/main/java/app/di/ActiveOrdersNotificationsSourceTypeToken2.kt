/*
 * Captures ActiveOrdersNotificationsSource as a runtime generic type for Kodein lookups.
 */
package app.di

import org.kodein.di.TypeReference

class ActiveOrdersNotificationsSourceTypeToken2 : TypeReference<ActiveOrdersNotificationsSource>() {
}
