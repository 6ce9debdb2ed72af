package app.di

import app.geo2.SaveLocationUseCase
import di.core.TypeToken

/**
 * Type key for SaveLocationUseCase, the type that HpSProvider builds.
 */
internal class HpSKeyS9 : TypeToken<SaveLocationUseCase>()
