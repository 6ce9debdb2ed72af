/*
 * Captures nested AppRepository.OrderHistory as a Kodein type token for lookup.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class TypeTokenH40 : TypeReference<AppRepository.OrderHistory>()
