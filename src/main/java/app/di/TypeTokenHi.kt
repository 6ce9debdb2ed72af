/*
 * Captures InsuranceDataProvider as a reusable Kodein type token for binding lookup.
 */
package app.di

import app.home.InsuranceDataProvider
import org.kodein.di.TypeReference

class TypeTokenHi : TypeReference<InsuranceDataProvider>()
