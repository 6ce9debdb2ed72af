/*
 * Kodein type key that binds or retrieves PromoNotificationSource by type.
 */
package app.di

import app.notifications.PromoNotificationSource
import org.kodein.di.TypeReference

class PromoNotificationSourceTypeToken : TypeReference<PromoNotificationSource>()
