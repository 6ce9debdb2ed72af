package app.di

import app.push.PushActionsWrapper
import org.kodein.di.TypeReference

/**
 * Describes the same PushActionsWrapper type as PushRegistryTypeToken.
 */
internal class PushRegistryTypeTokenAlt : TypeReference<PushActionsWrapper>()
