/*
 * Carries TimedLocationFetcher; the subclass keeps the generic type at runtime.
 */
package app.di

import app.carclass2.TimedLocationFetcher
import org.kodein.di.TypeReference

class TypeTokenAi : TypeReference<TimedLocationFetcher>()
