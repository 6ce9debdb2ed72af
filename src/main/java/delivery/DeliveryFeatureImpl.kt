/*
 * Exposes DeliveryComponent.PaymentMethods on the shared delivery base, adding no members.
 */
package delivery

import app.delivery3.DeliveryDependencies
import app.order.data.DeliveryComponent

class DeliveryFeatureImpl(
    repositoryProvider: DeliveryDependencies
) : DeliveryBasePresenter(repositoryProvider), DeliveryComponent.PaymentMethods
