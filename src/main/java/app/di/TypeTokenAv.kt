package app.di

import app.payment.model.AppRepository
import di.core.e0_2

/**
 * The subclass fixes the nested AppRepository.RiderRepository as its type argument.
 */
class TypeTokenAv : e0_2<AppRepository.RiderRepository>()
