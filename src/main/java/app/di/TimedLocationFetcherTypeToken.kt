/*
 * Kodein TypeReference keeping TimedLocationFetcher's full type for binding and lookup.
 */
package app.di

import app.carclass2.TimedLocationFetcher
import org.kodein.di.TypeReference

class TimedLocationFetcherTypeToken : TypeReference<TimedLocationFetcher>()
