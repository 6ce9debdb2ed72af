/*
 * Captures the nested AppRepository.TokenRepository type for Kodein lookups.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class TypeTokenG00 : TypeReference<AppRepository.TokenRepository>()
