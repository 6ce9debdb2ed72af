package app.di

import gp.GpService
import di.core.e0_2

/**
 * The concrete type argument GpService stays in this subclass's generic superclass signature,
 * where reflection can read it at runtime.
 */
class GpServiceTypeToken : e0_2<GpService>()
