package app.di

import app.home.InsuranceDataProvider
import org.kodein.di.TypeReference

/**
 * Type token for [InsuranceDataProvider].
 **/
class BindingKeyLi : TypeReference<InsuranceDataProvider>()
