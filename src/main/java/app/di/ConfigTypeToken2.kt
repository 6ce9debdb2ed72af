package app.di

import app.home.InsuranceDataProvider
import di.core.e0_2

/**
 * Type token naming InsuranceDataProvider as the binding to resolve.
 */
class ConfigTypeToken2 : e0_2<InsuranceDataProvider>()
