package app.di

import app.payment.model.PaymentModel
import di.core.e0_2

/**
 * Type token used to look up the rider repository binding.
 */
class RiderRepositoryTypeToken : e0_2<PaymentModel.RiderRepository>()
