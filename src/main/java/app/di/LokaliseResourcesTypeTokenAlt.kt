package app.di

import com.lokalise.sdk.LokaliseResources
import di.core.TypeToken

/**
 * Describes the same LokaliseResources type as LokaliseResourcesTypeToken.
 */
class LokaliseResourcesTypeTokenAlt : TypeToken<LokaliseResources>()
