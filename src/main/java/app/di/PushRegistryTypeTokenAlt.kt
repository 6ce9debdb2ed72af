package app.di

import app.push.PushRegistry
import org.kodein.di.TypeReference

/**
 * Describes the same PushRegistry type as PushRegistryTypeToken.
 */
class PushRegistryTypeTokenAlt : TypeReference<PushRegistry>()
