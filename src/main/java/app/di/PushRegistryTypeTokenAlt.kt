package app.di

import ua.com.renritra.service.notification.InfobipPushActionsWrapper
import org.kodein.di.TypeReference

/**
 * Describes the same InfobipPushActionsWrapper type as PushRegistryTypeToken.
 */
internal class PushRegistryTypeTokenAlt : TypeReference<InfobipPushActionsWrapper>()
