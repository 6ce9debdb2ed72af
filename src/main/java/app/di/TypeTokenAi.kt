package app.di

import app.carclass2.TimedLocationFetcher
import di.core.e0_2

/**
 * The subclass fixes TimedLocationFetcher from app.carclass2 as its type argument.
 */
class TypeTokenAi : e0_2<TimedLocationFetcher>()
