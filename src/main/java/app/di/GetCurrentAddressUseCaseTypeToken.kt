/*
 * Kodein type key that binds or retrieves GetCurrentAddressUseCase by type.
 */
package app.di

import app.geo2.GetCurrentAddressUseCase
import org.kodein.di.TypeReference

class GetCurrentAddressUseCaseTypeToken : TypeReference<GetCurrentAddressUseCase>()
