package app.di

import com.lokalise.sdk.LokaliseResources
import di.core.TypeToken

/**
 * Keeps the LokaliseResources type at runtime for container lookup.
 */
class LokaliseResourcesTypeToken : TypeToken<LokaliseResources>()
