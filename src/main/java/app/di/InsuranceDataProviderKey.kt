/*
 * Captures the InsuranceDataProvider type for building a Kodein type token.
 */
package app.di

import app.home.InsuranceDataProvider
import org.kodein.di.TypeReference

class InsuranceDataProviderKey : TypeReference<InsuranceDataProvider>()
