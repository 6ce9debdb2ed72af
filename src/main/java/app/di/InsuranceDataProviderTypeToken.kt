/*
 * Kodein TypeReference keeping InsuranceDataProvider's full type for binding and lookup.
 */
package app.di

import app.home.InsuranceDataProvider
import org.kodein.di.TypeReference

class InsuranceDataProviderTypeToken : TypeReference<InsuranceDataProvider>()
