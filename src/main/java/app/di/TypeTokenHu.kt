package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

class TypeTokenHu : TypeToken<AppRepository.TokenRepository>()
