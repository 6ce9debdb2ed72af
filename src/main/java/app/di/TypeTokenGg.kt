/*
 * Captures RiderAccountDeleter as a reusable Kodein type token for binding lookup.
 */
package app.di

import app.ride2.RiderAccountDeleter
import org.kodein.di.TypeReference

class TypeTokenGg : TypeReference<RiderAccountDeleter>()
