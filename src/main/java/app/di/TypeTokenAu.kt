package app.di

import app.payment.model.AppRepository
import di.core.e0_2

/**
 * Carries AppRepository.Analytics, as do TypeTokenAx, TypeTokenAz and TypeTokenBu.
 */
class TypeTokenAu : e0_2<AppRepository.Analytics>()
