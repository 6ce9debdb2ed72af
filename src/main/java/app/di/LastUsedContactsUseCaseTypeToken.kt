package app.di

import app.order.LastUsedContactsUseCase
import org.kodein.di.TypeReference

/**
 * Kodein type token for [LastUsedContactsUseCase].
 */
public class LastUsedContactsUseCaseTypeToken : TypeReference<LastUsedContactsUseCase>()
