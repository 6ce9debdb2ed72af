package app.di

import app.resources2.ResourceHelper
import di.core.TypeToken

/**
 * Token subclass whose superclass type argument is ResourceHelper.
 */
class ResourceHelperTypeToken : TypeToken<ResourceHelper>()
