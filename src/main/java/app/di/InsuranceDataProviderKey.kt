package app.di

import app.home.InsuranceDataProvider
import di.core.TypeToken

/**
 * Type key under which the injector resolves the InsuranceDataProvider binding.
 */
class InsuranceDataProviderKey : TypeToken<InsuranceDataProvider>()
