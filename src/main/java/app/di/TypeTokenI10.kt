package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

class TypeTokenI10 : TypeToken<AppRepository.RiderRepository>()
