package app.di

import delivery.flow.ToDoorSurchargeUseCase
import org.kodein.type.TypeReference

/**
 * Kodein type token for [ToDoorSurchargeUseCase].
 */
public class ToDoorSurchargeUseCaseAltTypeToken : TypeReference<ToDoorSurchargeUseCase>()
