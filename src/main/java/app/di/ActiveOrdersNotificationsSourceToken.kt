/*
 * Kodein type key for ActiveOrdersNotificationsSource, named without an import, so it lives in
 * this package.
 */
package app.di

import org.kodein.di.TypeReference

class ActiveOrdersNotificationsSourceToken : TypeReference<ActiveOrdersNotificationsSource>()
