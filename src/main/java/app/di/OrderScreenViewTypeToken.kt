package app.di

import app.di4.OrderScreenView
import org.kodein.di.TypeReference

/**
 * Kodein type key for OrderScreenView, made by subclassing TypeReference.
 */
class OrderScreenViewTypeToken : TypeReference<OrderScreenView>()
