/*
 * Fixes AppRepository.RiderRepository, a nested type, as the carried type argument.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class TypeTokenAv : TypeReference<AppRepository.RiderRepository>()
