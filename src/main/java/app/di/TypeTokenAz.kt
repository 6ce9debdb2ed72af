/*
 * Carries AppRepository.Analytics, matching TypeTokenAu, TypeTokenAx and TypeTokenBu.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class TypeTokenAz : TypeReference<AppRepository.Analytics>()
