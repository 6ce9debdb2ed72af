/*
 * Turns the server's city settings response into the app's CitySettings model. CitySettingsMapper
 * reads each field from one of the response's nested setting blocks and copies it across. The
 * product insurance list is the one part it does not copy: it drops null entries and passes the
 * rest to CitySettingsConverter. The converter builds each ProductInsuranceInfo on its own, so the
 * outer mapper only calls its mapList.
 */
package data.mapper

import app.city2.CitySettings
import app.city2.Product2
import app.city2.ProductInsuranceInfo
import ua.com.renritra.base.data.remote.rest.response.CitySettingsResponse
import ua.com.renritra.base.data.remote.rest.response.ProductInsuranceInfoResponse
import ua.com.renritra.base.domain.models.mapper.BaseMapper

/**
 * A product's insurance info from the city settings response; an absent amount counts as 0.
 */
class CitySettingsConverter : BaseMapper<ProductInsuranceInfoResponse, ProductInsuranceInfo>() {

    /**
     * When productCode is absent, Product2.fromValue gets an empty string. isEnabled is copied
     * unchanged. A null insuranceAmount becomes 0L, so a response with no amount gives an
     * insurance info of 0 rather than null.
     */
    override fun map(from: ProductInsuranceInfoResponse) = ProductInsuranceInfo(
        product = Product2.fromValue(from.productCode.orEmpty()),
        isEnabled = from.isEnabled,
        insuranceAmount = from.insuranceAmount ?: 0L
    )
}

/**
 * The city settings from their response blocks (blacklist, order, rider, payment, chat, mobile and
 * delivery settings); product insurance infos go through the converter, null entries dropped.
 */
class CitySettingsMapper(
    private val insuranceInfoConverter: CitySettingsConverter
) : BaseMapper<CitySettingsResponse, CitySettings>() {

    /**
     * Most fields are copied one for one, but two names differ: minOrdersRidesSomeoneElse becomes
     * minRidesSomeoneElse, and isEvrivelDriverButtonEnabled becomes isPartnerDriverButtonEnabled.
     * A null lastUsed becomes an empty string. For insurance infos, a response list [a, null, b]
     * reaches the converter as just a and b.
     */
    override fun map(from: CitySettingsResponse) = CitySettings(
        driverBlacklistEnabled = from.blacklistSettings.driverBlacklistEnabled,
        customerServiceNumber = from.mobileSettings.customerServiceNumber,
        emergencyNumber = from.mobileSettings.emergencyNumber,
        messengerViber = from.mobileSettings.messengerViber,
        messengerTelegram = from.mobileSettings.messengerTelegram,
        messengerFacebook = from.mobileSettings.messengerFacebook,
        mediaFacebook = from.mobileSettings.mediaFacebook,
        mediaTiktok = from.mobileSettings.mediaTiktok,
        mediaInstagram = from.mobileSettings.mediaInstagram,
        googlePaySupported = from.paymentSettings.supportedOnlinePayments.googlePay,
        uwalletEnabled = from.orderSettings.uwalletEnabled,
        lastUsed = from.riderSettings.lastUsed.orEmpty(),
        rideByTaximeterEnabled = from.orderSettings.rideByTaximeterEnabled,
        minRidesSomeoneElse = from.orderSettings.minOrdersRidesSomeoneElse,
        isChatEnabled = from.chatSettings.isChatEnabled,
        isInsuranceEnabled = from.mobileSettings.isInsuranceEnabled,
        isPartnerDriverButtonEnabled = from.mobileSettings.isEvrivelDriverButtonEnabled,
        evrivelDriverLink = from.mobileSettings.evrivelDriverLink,
        productInsuranceInfos = insuranceInfoConverter.mapList(from.productInsuranceInfos.filterNotNull()),
        privacyPolicyLink = from.mobileSettings.privacyPolicyLink,
        userAgreementLink = from.mobileSettings.userAgreementLink,
        isSuperappEnabled = from.mobileSettings.isSuperappEnabled,
        deliveryDoorFare = from.deliverySettings.doorFare,
        isShowPaymentUserAgreements = from.mobileSettings.isShowPaymentUserAgreements
    )
}
