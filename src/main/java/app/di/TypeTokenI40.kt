package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

class TypeTokenI40 : TypeToken<AppRepository.CityRepository>()
