/*
 * Kodein type reference for RiderRepository; SuggestionsProviderProvider resolves userSection
 * through it.
 */
package app.di

import app.payment.model.AppRepository.RiderRepository
import org.kodein.di.TypeReference

public class RiderRepositoryAlt3TypeToken : TypeReference<RiderRepository>()
