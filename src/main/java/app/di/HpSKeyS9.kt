/*
 * Type key for SaveLocationUseCase, the type that HpSProvider builds.
 */
package app.di

import app.geo2.SaveLocationUseCase
import org.kodein.di.TypeReference

internal class HpSKeyS9 : TypeReference<SaveLocationUseCase>()
