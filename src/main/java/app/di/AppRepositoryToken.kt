/*
 * Runtime-retained Kodein type key for the AppRepository type itself.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class AppRepositoryToken : TypeReference<AppRepository>()
