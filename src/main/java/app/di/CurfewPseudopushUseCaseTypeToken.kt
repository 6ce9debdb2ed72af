/*
 * Captures CurfewPseudopushUseCase as a TypeReference superclass argument for Kodein type lookups.
 */
package app.di

import org.kodein.di.TypeReference
import growth.analytics.CurfewPseudopushUseCase

public class CurfewPseudopushUseCaseTypeToken : TypeReference<CurfewPseudopushUseCase>()
