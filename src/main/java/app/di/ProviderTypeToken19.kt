/*
 * Runtime type token naming CardStatusUseCase for Kodein binding lookups.
 */
package app.di

import app.payment.methods.CardStatusUseCase
import org.kodein.di.TypeReference

class ProviderTypeToken19 : TypeReference<CardStatusUseCase>()
