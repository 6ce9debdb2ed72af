package app.di

import di.core.TypeToken

/**
 * Type token for ActiveOrdersNotificationsSource, which is declared in this package.
 */
class ActiveOrdersNotificationsSourceTypeToken2 : TypeToken<ActiveOrdersNotificationsSource>() {
}
