/*
 * Type token naming OrderDetailsProvider, for resolution through instance(token).
 */
package app.di

import app.carclass2.OrderDetailsProvider
import org.kodein.di.TypeReference

class SessionTypeToken : TypeReference<OrderDetailsProvider>()
