package app.di

import app.ride2.MainScreenLoader
import org.kodein.di.TypeReference

/**
 * Kodein type token for [MainScreenLoader].
 */
public class MainScreenLoaderTypeToken : TypeReference<MainScreenLoader>()
