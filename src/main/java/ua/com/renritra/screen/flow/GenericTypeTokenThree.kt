package ua.com.renritra.screen.flow

import push.InfobipPushActionsWrapper
import di.core.e0_2

/**
 * Fixes the type argument of e0_2 to InfobipPushActionsWrapper. The class adds no members.
 */
internal class GenericTypeTokenThree : e0_2<InfobipPushActionsWrapper>()
