package app.di

import app.resources2.ResourceHelper
import di.core.TypeToken

/**
 * Key class for ResourceHelper; ClientBundleProvider's fifth argument uses it.
 */
internal class ResourceHelperKey : TypeToken<ResourceHelper>()
