package app.di

import app.order.LastUsedContactsUseCase
import org.kodein.type.TypeReference

/**
 * Kodein type token for [LastUsedContactsUseCase].
 */
public class LastUsedContactsUseCaseTypeToken : TypeReference<LastUsedContactsUseCase>()
