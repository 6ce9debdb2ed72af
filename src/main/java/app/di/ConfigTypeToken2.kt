/*
 * Type token naming InsuranceDataProvider, for resolution through instance(token).
 */
package app.di

import app.home.InsuranceDataProvider
import org.kodein.di.TypeReference

class ConfigTypeToken2 : TypeReference<InsuranceDataProvider>()
