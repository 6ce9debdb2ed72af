package app.di

import app.carclass2.CarClassListProvider
import org.kodein.di.TypeReference

/**
 * Kodein type token for [CarClassListProvider].
 */
public class CarClassListProviderTypeToken : TypeReference<CarClassListProvider>()
