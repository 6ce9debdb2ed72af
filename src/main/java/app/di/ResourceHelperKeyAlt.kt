package app.di

import app.resources2.ResourceHelper
import di.core.TypeToken

/**
 * Second key for ResourceHelper, kept separate from ResourceHelperKey in the container.
 */
class ResourceHelperKeyAlt : TypeToken<ResourceHelper>()
