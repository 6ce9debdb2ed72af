package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * RiderRepository key that PairServiceProvider uses for its second argument.
 */
internal class DropoffRiderRepositoryKey : TypeToken<AppRepository.RiderRepository>()
