package app.di

import di.core.TypeToken
import paymentcards.PaymentCardsProvider

/**
 * Type key for resolving PaymentCardsProvider from the container.
 */
class ProviderTypeToken51 : TypeToken<PaymentCardsProvider>()
