package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

class TypeTokenGy : TypeToken<AppRepository.Analytics>()
