package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

class TypeTokenH40 : TypeToken<AppRepository.OrderHistory>()
