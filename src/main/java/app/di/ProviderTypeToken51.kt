/*
 * Runtime type token naming PaymentCardsProvider for Kodein binding lookups.
 */
package app.di

import org.kodein.di.TypeReference
import paymentcards.PaymentCardsProvider

class ProviderTypeToken51 : TypeReference<PaymentCardsProvider>()
