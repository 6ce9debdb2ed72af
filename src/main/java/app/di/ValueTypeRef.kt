package app.di

import app.payment.model.AppRepository.CityRepository
import org.kodein.di.TypeReference

// Type token for CityRepository.
class ValueTypeRef : TypeReference<CityRepository>()
