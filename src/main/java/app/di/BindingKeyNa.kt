package app.di

import app.home.InsuranceDataProvider
import org.kodein.di.TypeReference

/**
 * Type token for [InsuranceDataProvider].
 **/
class BindingKeyNa : TypeReference<InsuranceDataProvider>()
