/*
 * Captures nested AppRepository.Analytics as a Kodein type token for lookup.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class TypeTokenGy : TypeReference<AppRepository.Analytics>()
