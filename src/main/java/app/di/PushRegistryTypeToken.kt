/*
 * A module-internal token that keeps InfobipPushActionsWrapper as a runtime type for lookups.
 */
package app.di

import ua.com.renritra.service.notification.InfobipPushActionsWrapper
import org.kodein.di.TypeReference

internal class PushRegistryTypeToken : TypeReference<InfobipPushActionsWrapper>()
