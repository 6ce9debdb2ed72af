/*
 * Captures AppFlagProvider so it can be wrapped by TT.
 */
package app.di

import app.ride2.AppFlagProvider
import org.kodein.di.TypeReference

internal class TypeTokenFk : TypeReference<AppFlagProvider>()
