package app.di

import app.home.InsuranceDataProvider
import di.core.e0_2

/**
 * Type token for looking up InsuranceDataProvider.
 */
class InsuranceDataProviderTypeToken : e0_2<InsuranceDataProvider>()
