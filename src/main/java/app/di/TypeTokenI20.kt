package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

class TypeTokenI20 : TypeToken<AppRepository.PaymentRepository>()
