/*
 * Builds a UIRider who rides instead of the user from a picked contact. The contact's first phone
 * number is split into a dial code and a number.
 */
package ua.com.renritra.usecase.order

import io.reactivex.Single
import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.models.UIContact
import ua.com.renritra.models.UIRider
import ua.com.renritra.util.PhoneUtil
import ua.com.renritra.util.EvrivelLogger

class CreateRiderFromContactUseCase : UseCase.SingleUseCaseWithParams<UIContact, UIRider> {

    override fun execute(param: UIContact): Single<UIRider> = Single.just(createUIRider(param))

    private fun createUIRider(contact: UIContact): UIRider {
        // Single.just evaluates its argument at once, so a contact with no phones throws from
        // execute instead of emitting an error.
        val rawPhone = contact.phones.first()
        val phone = PhoneUtil.convertToPhoneObj(rawPhone)
        // Destructuring takes the phone object's first two components, in order, as dial code and
        // number.
        val (dialCode, preparedPhone) = phone

        EvrivelLogger.log(
                "PHONE",
                "rawPhone=$rawPhone, preparedPhone=$preparedPhone, dialCode=$dialCode"
        )

        // The rider is created as non-corporate.
        return UIRider(UIRider.RiderType.WHO_RIDES_SOMEBODY,
                contact.name,
                preparedPhone,
                dialCode,
                UIRider.UICorporate(false, null))
    }
}
