/*
 * Runtime-retained Kodein type key for DeliveryComponent bindings and lookups.
 */
package app.di

import app.order.data.DeliveryComponent
import org.kodein.di.TypeReference

internal class DeliveryComponentToken : TypeReference<DeliveryComponent>()
