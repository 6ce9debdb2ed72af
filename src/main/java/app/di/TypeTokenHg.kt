/*
 * Captures RiderWarningResolver as a reusable Kodein type token for binding lookup.
 */
package app.di

import app.usecase.RiderWarningResolver
import org.kodein.di.TypeReference

class TypeTokenHg : TypeReference<RiderWarningResolver>()
