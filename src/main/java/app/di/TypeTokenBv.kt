/*
 * Carries nested AppRepository.CityRepository as its superclass type argument.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class TypeTokenBv : TypeReference<AppRepository.CityRepository>()
