package app.di

import app.payment.model.AppRepository.CityRepository
import di.core.TypeToken

// Type token for CityRepository.
class ValueTypeRef : TypeToken<CityRepository>()
