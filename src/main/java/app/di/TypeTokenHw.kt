package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

class TypeTokenHw : TypeToken<AppRepository.StateHandler>()
