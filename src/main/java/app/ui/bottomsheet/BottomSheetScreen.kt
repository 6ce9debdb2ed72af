/*
 * Describes each possible bottom sheet state as a value that carries the data to show and the
 * callbacks that report the user's edits. The screen that opens a sheet supplies the handler for
 * its result.
 */
package app.ui.bottomsheet

import androidx.compose.runtime.MutableState
import app.address.OrderOptions
import app.chat.party.ApartmentInfo2
import app.chat.party.ContactInfoBottomSheet
import app.chat.party.MessageParty
import app.dialcode.DialCodeListener
import app.address.UIAddress as Address

sealed class BottomSheetScreen {
    /**
     * Hidden carries no data, so a single shared instance is enough.
     */
    object Hidden : BottomSheetScreen()

    class Entrance(
        val initialText: String?,
        val onEntranceChange: (String) -> Unit,
    ) : BottomSheetScreen()

    class Apartment(
        val apartment: ApartmentInfo2?,
        val deliveryRole: MessageParty,
        val onApartmentChange: (ApartmentInfo2) -> Unit,
    ) : BottomSheetScreen()

    /**
     * contactInfo is a Compose MutableState, so the sheet and whoever built this value read and
     * write the same holder, and both see each other's changes.
     */
    class Contacts(
        val uiDeliveryRole: MessageParty,
        val contactInfo: MutableState<ContactInfoBottomSheet>,
        val selectedAddress: Address?,
        val pickUserFromContacts: () -> Unit,
        val dialCodeListener: DialCodeListener?,
        val onContactDataChange: (name: String, type: OrderOptions.Contact) -> Unit,
    ) : BottomSheetScreen()
}
