/*
 * Captures ChangeLocaleUseCase as a TypeReference superclass argument for Kodein type lookups.
 */
package app.di

import app.settings.ChangeLocaleUseCase
import org.kodein.di.TypeReference

public class ChangeLocaleUseCaseTypeToken : TypeReference<ChangeLocaleUseCase>()
