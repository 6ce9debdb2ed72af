/*
 * Captures AppFlagSetter as a runtime type token for Kodein lookups.
 */
package app.di

import app.home.AppFlagSetter
import org.kodein.di.TypeReference

class ProviderTypeToken59 : TypeReference<AppFlagSetter>()
