package app.di

import app.carclass2.TimedLocationFetcher
import di.core.e0_2

/**
 * Type token for looking up TimedLocationFetcher.
 */
class TimedLocationFetcherTypeToken : e0_2<TimedLocationFetcher>()
