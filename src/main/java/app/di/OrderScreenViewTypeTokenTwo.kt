/*
 * Captures the OrderScreenView type so the container can bind and look it up.
 */
package app.di

import app.di4.OrderScreenView
import org.kodein.di.TypeReference

class OrderScreenViewTypeTokenTwo : TypeReference<OrderScreenView>()
