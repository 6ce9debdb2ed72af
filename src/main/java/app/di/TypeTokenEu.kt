/*
 * Captures the outer AppRepository type, not one of its nested types.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class TypeTokenEu : TypeReference<AppRepository>()
