/*
 * Second OrderDetailsProvider type key; TT reads only its captured generic argument.
 */
package app.di

import app.carclass2.OrderDetailsProvider
import org.kodein.di.TypeReference

internal class OrderDetailsProviderKey : TypeReference<OrderDetailsProvider>()
