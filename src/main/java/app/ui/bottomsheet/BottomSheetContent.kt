/*
 * Chooses the bottom sheet body from the current BottomSheetScreen and passes it that variant's
 * stored values and callbacks, adding the caller's shared close callback to each one.
 */
package app.ui.bottomsheet

import androidx.compose.runtime.Composable

@Composable
fun BottomSheetScreenContent(
    currentScreen: BottomSheetScreen,
    onCloseBottomSheet: () -> Unit,
) {
    // The branches cover all four BottomSheetScreen subclasses, so any new subclass needs a
    // matching branch here.
    when (currentScreen) {
        is BottomSheetScreen.Hidden -> {
            bottomSheetContent(
                onCloseBottomSheet = onCloseBottomSheet,
            )
        }

        is BottomSheetScreen.Apartment -> {
            // The Apartment variant's deliveryRole is forwarded under the parameter name
            // uiDeliveryRole, and its nullable apartment goes through unchanged.
            ApartmentSheetContent(
                uiDeliveryRole = currentScreen.deliveryRole,
                apartmentInfo = currentScreen.apartment,
                onApartmentChange = currentScreen.onApartmentChange,
                onCloseBottomSheet = onCloseBottomSheet,
            )
        }

        is BottomSheetScreen.Entrance -> {
            EntranceSheetContent(
                initialText = currentScreen.initialText,
                onEntranceChange = currentScreen.onEntranceChange,
                onCloseBottomSheet = onCloseBottomSheet,
            )
        }

        is BottomSheetScreen.Contacts -> {
            UserContactSheetContent(
                uiDeliveryRole = currentScreen.uiDeliveryRole,
                contactInfo = currentScreen.contactInfo,
                dialCodeListener = currentScreen.dialCodeListener,
                onCloseBottomSheet = onCloseBottomSheet,
                onContactDataChange = currentScreen.onContactDataChange,
            )
        }
    }
}
