package app.di

import app.payment.model.AppRepository.RiderRepository
import org.kodein.di.TypeReference

// Type token for RiderRepository.
class ParcelTypeRef : TypeReference<RiderRepository>()
