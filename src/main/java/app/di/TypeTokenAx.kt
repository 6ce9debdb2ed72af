/*
 * Carries AppRepository.Analytics, the same type as TypeTokenAu, TypeTokenAz and TypeTokenBu.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class TypeTokenAx : TypeReference<AppRepository.Analytics>()
