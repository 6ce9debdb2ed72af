/*
 * Bundles per-city switches, contact numbers, social and messenger handles, legal links and
 * per-product insurance data into one immutable value. Every property has a default, so callers
 * can build a settings object from only the fields they know. Hand-written equals and hashCode
 * walk the same twenty-four properties in the same order, which keeps the two consistent when
 * instances are compared or used as map keys or set members. toString lists every property for
 * logging.
 */
package app.city2

/**
 * All properties are val, so changing a setting means building a new instance; a new property must
 * also be added to equals, hashCode and toString, or two settings that differ only in it will
 * compare equal.
 */
class CitySettings(
    val driverBlacklistEnabled: Boolean = false,
    val customerServiceNumber: String = "",
    val emergencyNumber: String = "",
    val messengerViber: String = "",
    val messengerTelegram: String = "",
    val messengerFacebook: String = "",
    val mediaFacebook: String = "",
    val mediaTiktok: String = "",
    val mediaInstagram: String = "",
    val googlePaySupported: Boolean = false,
    val uwalletEnabled: Boolean = false,
    val lastUsed: String = "",
    val rideByTaximeterEnabled: Boolean = false,
    val minRidesSomeoneElse: Int = 0,
    val isChatEnabled: Boolean = false,
    val isInsuranceEnabled: Boolean = false,
    val isPartnerDriverButtonEnabled: Boolean = false,
    val evrivelDriverLink: String = "",
    val productInsuranceInfos: List<ProductInsuranceInfo> = emptyList(),
    val privacyPolicyLink: String = "",
    val userAgreementLink: String = "",
    val isSuperappEnabled: Boolean = false,
    val deliveryDoorFare: Int = 0,
    val isShowPaymentUserAgreements: Boolean = false,
) {

    /**
     * Short-circuits on the first differing property, checking them in declaration order after the
     * identity and type checks.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CitySettings) return false
        if (driverBlacklistEnabled != other.driverBlacklistEnabled) return false
        if (customerServiceNumber != other.customerServiceNumber) return false
        if (emergencyNumber != other.emergencyNumber) return false
        if (messengerViber != other.messengerViber) return false
        if (messengerTelegram != other.messengerTelegram) return false
        if (messengerFacebook != other.messengerFacebook) return false
        if (mediaFacebook != other.mediaFacebook) return false
        if (mediaTiktok != other.mediaTiktok) return false
        if (mediaInstagram != other.mediaInstagram) return false
        if (googlePaySupported != other.googlePaySupported) return false
        if (uwalletEnabled != other.uwalletEnabled) return false
        if (lastUsed != other.lastUsed) return false
        if (rideByTaximeterEnabled != other.rideByTaximeterEnabled) return false
        if (minRidesSomeoneElse != other.minRidesSomeoneElse) return false
        if (isChatEnabled != other.isChatEnabled) return false
        if (isInsuranceEnabled != other.isInsuranceEnabled) return false
        if (isPartnerDriverButtonEnabled != other.isPartnerDriverButtonEnabled) return false
        if (evrivelDriverLink != other.evrivelDriverLink) return false
        // List equality is element-wise and order-sensitive, using ProductInsuranceInfo.equals, so
        // the same entries in a different order make two settings unequal.
        if (productInsuranceInfos != other.productInsuranceInfos) return false
        if (privacyPolicyLink != other.privacyPolicyLink) return false
        if (userAgreementLink != other.userAgreementLink) return false
        if (isSuperappEnabled != other.isSuperappEnabled) return false
        if (deliveryDoorFare != other.deliveryDoorFare) return false
        if (isShowPaymentUserAgreements != other.isShowPaymentUserAgreements) return false
        return true
    }

    /**
     * Each Boolean adds 1 or 0 and each Int adds its own value, since Int.hashCode returns the
     * number itself. Example: driverBlacklistEnabled true gives 1, then a customerServiceNumber of
     * "1" (hash 49) gives 31 * 1 + 49 = 80 before the next field is folded in.
     */
    override fun hashCode(): Int {
        var result = if (driverBlacklistEnabled) 1 else 0
        result = 31 * result + customerServiceNumber.hashCode()
        result = 31 * result + emergencyNumber.hashCode()
        result = 31 * result + messengerViber.hashCode()
        result = 31 * result + messengerTelegram.hashCode()
        result = 31 * result + messengerFacebook.hashCode()
        result = 31 * result + mediaFacebook.hashCode()
        result = 31 * result + mediaTiktok.hashCode()
        result = 31 * result + mediaInstagram.hashCode()
        result = 31 * result + (if (googlePaySupported) 1 else 0)
        result = 31 * result + (if (uwalletEnabled) 1 else 0)
        result = 31 * result + lastUsed.hashCode()
        result = 31 * result + (if (rideByTaximeterEnabled) 1 else 0)
        result = 31 * result + minRidesSomeoneElse.hashCode()
        result = 31 * result + (if (isChatEnabled) 1 else 0)
        result = 31 * result + (if (isInsuranceEnabled) 1 else 0)
        result = 31 * result + (if (isPartnerDriverButtonEnabled) 1 else 0)
        result = 31 * result + evrivelDriverLink.hashCode()
        // Delegates to the list's hash, which combines each ProductInsuranceInfo.hashCode in
        // order, matching the order-sensitive comparison in equals.
        result = 31 * result + productInsuranceInfos.hashCode()
        result = 31 * result + privacyPolicyLink.hashCode()
        result = 31 * result + userAgreementLink.hashCode()
        result = 31 * result + (if (isSuperappEnabled) 1 else 0)
        result = 31 * result + deliveryDoorFare.hashCode()
        result = 31 * result + (if (isShowPaymentUserAgreements) 1 else 0)
        return result
    }

    /**
     * The value of evrivelDriverLink is printed under the label partnerDriverLink, so log searches
     * must use that label.
     */
    override fun toString(): String {
        return "CitySettings(driverBlacklistEnabled=$driverBlacklistEnabled, customerServiceNumber=$customerServiceNumber, emergencyNumber=$emergencyNumber, messengerViber=$messengerViber, messengerTelegram=$messengerTelegram, messengerFacebook=$messengerFacebook, mediaFacebook=$mediaFacebook, mediaTiktok=$mediaTiktok, mediaInstagram=$mediaInstagram, googlePaySupported=$googlePaySupported, uwalletEnabled=$uwalletEnabled, lastUsed=$lastUsed, rideByTaximeterEnabled=$rideByTaximeterEnabled, minRidesSomeoneElse=$minRidesSomeoneElse, isChatEnabled=$isChatEnabled, isInsuranceEnabled=$isInsuranceEnabled, isPartnerDriverButtonEnabled=$isPartnerDriverButtonEnabled, partnerDriverLink=$evrivelDriverLink, productInsuranceInfos=$productInsuranceInfos, privacyPolicyLink=$privacyPolicyLink, userAgreementLink=$userAgreementLink, isSuperappEnabled=$isSuperappEnabled, deliveryDoorFare=$deliveryDoorFare, isShowPaymentUserAgreements=$isShowPaymentUserAgreements)"
    }
}
