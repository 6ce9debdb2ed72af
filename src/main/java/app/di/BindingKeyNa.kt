package app.di

import app.home.InsuranceDataProvider
import di.core.e0_2

/**
 * Type token for [InsuranceDataProvider].
 **/
class BindingKeyNa : e0_2<InsuranceDataProvider>()
