package ua.com.renritra.screen.flow

import ua.com.renritra.service.notification.InfobipPushActionsWrapper
import org.kodein.di.TypeReference

/**
 * Fixes the type argument of TypeReference to InfobipPushActionsWrapper. The class adds no members.
 */
internal class GenericTypeTokenThree : TypeReference<InfobipPushActionsWrapper>()
