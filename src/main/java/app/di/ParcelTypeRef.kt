package app.di

import app.payment.model.AppRepository.RiderRepository
import di.core.TypeToken

// Type token for RiderRepository.
class ParcelTypeRef : TypeToken<RiderRepository?>()
