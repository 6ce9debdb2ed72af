package app.di

import app.push.PushActionsWrapper
import org.kodein.di.TypeReference

/**
 * PushServiceFactory uses this token as its third dependency.
 */
internal class PushRegistryTypeToken : TypeReference<PushActionsWrapper>()
