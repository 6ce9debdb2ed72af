package app.di

import delivery.flow.ToDoorSurchargeUseCase
import org.kodein.di.TypeReference

/**
 * Kodein type token for [ToDoorSurchargeUseCase].
 */
public class ToDoorSurchargeUseCaseTypeToken : TypeReference<ToDoorSurchargeUseCase>()
