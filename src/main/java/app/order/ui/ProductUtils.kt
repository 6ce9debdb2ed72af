/*
 * Extension helpers on UISuperappProduct that turn its unavailability reason into a reportable
 * value or a resource entry name. They also build and recognise the donate product, which is told
 * apart only by its productType.
 */
package app.order.ui

import android.content.Context
import app.ride2.UnavailableProductDescriptionMapper
import ua.com.renritra.domain.models.order.create.ProductFareUnavailabilityReason

fun UISuperappProduct.getReasonOrUnknown() =
    if (ProductFareUnavailabilityReason.INSTANCE.isContains(availability.unavailabilityReason)) {
        // The elvis still falls back to unknown when the reason is null.
        availability.unavailabilityReason ?: "unknown"
    } else "unknown"

fun UISuperappProduct.getUnavailabilityReasonName(context: Context) =
    UnavailableProductDescriptionMapper()
        .getUnavailableDescription(availability.unavailabilityReason)
        .let {
            // Resolves the mapped resource id to its entry name, which is the identifier without
            // package or type prefix.
            context.resources.getResourceEntryName(it!!)
        }

fun UISuperappProduct.isDonate() = productType == DonateProductType

fun createDonateProduct() = UISuperappProduct(
    id = "",
    productType = DonateProductType,
    availability = ProductAvailability()
)

private const val DonateProductType = "donate"
