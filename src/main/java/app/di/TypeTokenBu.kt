package app.di

import app.payment.model.AppRepository
import di.core.e0_2

/**
 * Carries AppRepository.Analytics, shared with TypeTokenAu and several other tokens.
 */
class TypeTokenBu : e0_2<AppRepository.Analytics>()
