/*
 * Fixes LogoutUseCase as the generic supertype so it can serve as a type key.
 */
package app.di

import app.usecase2.LogoutUseCase
import org.kodein.di.TypeReference

internal class XoHKeySd : TypeReference<LogoutUseCase>()
