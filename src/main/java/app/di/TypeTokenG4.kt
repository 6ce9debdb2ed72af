/*
 * Captures DriverRepository so it can be wrapped by TT.
 */
package app.di

import app.nearby.DriverRepository
import org.kodein.di.TypeReference

internal class TypeTokenG4 : TypeReference<DriverRepository>()
