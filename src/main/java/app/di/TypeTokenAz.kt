package app.di

import app.payment.model.AppRepository
import di.core.e0_2

/**
 * Carries AppRepository.Analytics, the same type argument as TypeTokenAu and TypeTokenAx.
 */
class TypeTokenAz : e0_2<AppRepository.Analytics>()
