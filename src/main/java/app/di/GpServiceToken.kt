package app.di

import app.gp.GpService
import di.core.TypeToken

/**
 * Type key for GpService, used in registry lookups built with KClassFactory.
 */
class GpServiceToken : TypeToken<GpService>()
