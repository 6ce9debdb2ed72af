package app.di

import app.payment.model.VibratorProvider
import di.core.TypeToken

/**
 * Describes the same VibratorProvider type as VibratorProviderTypeToken.
 */
class VibratorProviderTypeTokenAlt : TypeToken<VibratorProvider>()
