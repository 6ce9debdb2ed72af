/*
 * Captures AppRepository.RiderRepository, the same type as TypeTokenEw, TypeTokenFs and
 * TypeTokenFw.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class TypeTokenG50 : TypeReference<AppRepository.RiderRepository>()
