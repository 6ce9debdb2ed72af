/*
 * Carries AppRepository.Analytics, as do TypeTokenAx, TypeTokenAz and TypeTokenBu.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class TypeTokenAu : TypeReference<AppRepository.Analytics>()
