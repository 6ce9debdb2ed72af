/*
 * Carries AppRepository.Analytics, matching TypeTokenAu, TypeTokenAx and TypeTokenAz.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class TypeTokenBu : TypeReference<AppRepository.Analytics>()
