package app.di

import app.payment.model.VibratorProvider
import di.core.TypeToken

/**
 * Keeps the VibratorProvider type at runtime for container lookup.
 */
class VibratorProviderTypeToken : TypeToken<VibratorProvider>()
