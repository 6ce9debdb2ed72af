package app.di

import app.payment.model.AppRepository
import di.core.e0_2

/**
 * The subclass fixes the nested AppRepository.CityRepository as its type argument.
 */
class TypeTokenBv : e0_2<AppRepository.CityRepository>()
