/*
 * Captures InsuranceDataProvider so Kodein can key a binding by it.
 */
package app.di

import app.home.InsuranceDataProvider
import org.kodein.di.TypeReference

internal class TypeTokenFi : TypeReference<InsuranceDataProvider>()
