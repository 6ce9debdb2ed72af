package app.di

import app.push.PushRegistry
import di.core.TypeToken

/**
 * Describes the same PushRegistry type as PushRegistryTypeToken.
 */
class PushRegistryTypeTokenAlt : TypeToken<PushRegistry>()
