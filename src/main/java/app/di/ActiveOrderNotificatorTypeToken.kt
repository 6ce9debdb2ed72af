/*
 * Subclassing TypeReference keeps ActiveOrderNotificator as a runtime type for container lookups.
 */
package app.di

import ua.com.renritra.data.notification.ActiveOrderNotificator
import org.kodein.di.TypeReference

class ActiveOrderNotificatorTypeToken : TypeReference<ActiveOrderNotificator>()
