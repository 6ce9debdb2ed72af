package app.di

import di.core.TypeToken

/**
 * Has no import, so its type argument resolves from package app.di.
 */
class ActiveOrdersNotificationsSourceToken : TypeToken<ActiveOrdersNotificationsSource>()
