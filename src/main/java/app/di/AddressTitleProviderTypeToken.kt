package app.di

import app.address.suggest.AddressTitleProvider
import di.core.TypeToken

/**
 * Keeps AddressTitleProvider as a superclass type argument readable at runtime.
 */
class AddressTitleProviderTypeToken : TypeToken<AddressTitleProvider>()
