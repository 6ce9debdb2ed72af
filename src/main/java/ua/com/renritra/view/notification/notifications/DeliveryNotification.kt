/*
 * Bulb-icon notification about the delivery product type, with title and description read through
 * getStringL from the given context.
 */
package ua.com.renritra.view.notification.notifications

import android.content.Context
import ua.com.renritra.R
import ua.com.renritra.util.getStringL

class DeliveryNotification(activityContext: Context) : EvrivelNotification(
    iconRes = R.drawable.ic_push_bulb,
    title = activityContext.getStringL(R.string.pseudo_push_title_product_type_delivery),
    description = activityContext.getStringL(R.string.pseudo_push_description_product_type_delivery)
)
