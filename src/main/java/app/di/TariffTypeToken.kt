/*
 * Type token naming ChangeLocaleUseCase, for resolution through instance(token).
 */
package app.di

import app.settings.ChangeLocaleUseCase
import org.kodein.di.TypeReference

class TariffTypeToken : TypeReference<ChangeLocaleUseCase>()
