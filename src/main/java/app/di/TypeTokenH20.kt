package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

class TypeTokenH20 : TypeToken<AppRepository.CityRepository>()
