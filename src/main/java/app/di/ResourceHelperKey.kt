package app.di

import app.resources2.ResourceHelper
import di.core.TypeToken

/**
 * Type key for ResourceHelper; ResourceHelperKeyAlt names the same type as well.
 */
class ResourceHelperKey : TypeToken<ResourceHelper>()
