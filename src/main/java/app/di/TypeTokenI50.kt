package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

class TypeTokenI50 : TypeToken<AppRepository.StateHandler>()
