/*
 * A second token that yields the same VibratorProvider runtime type as VibratorProviderTypeToken.
 */
package app.di

import app.payment.model.VibratorProvider
import org.kodein.di.TypeReference

class VibratorProviderTypeTokenAlt : TypeReference<VibratorProvider>()
