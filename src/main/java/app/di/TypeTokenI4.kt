/*
 * Captures DriverRepository as a reusable Kodein type token for binding lookup.
 */
package app.di

import app.nearby.DriverRepository
import org.kodein.di.TypeReference

class TypeTokenI4 : TypeReference<DriverRepository>()
