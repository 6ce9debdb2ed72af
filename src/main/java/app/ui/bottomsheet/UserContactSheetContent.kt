/*
 * Renders a bottom-sheet form for editing a contact's dial code, phone number and name, all read
 * from and written back to one caller-owned MutableState. Each keystroke replaces that state with
 * a copy holding the new field value, which recomposes the sheet and re-runs the validation that
 * enables the save button. Saving passes the name and an OrderOptions.Contact to
 * onContactDataChange and then closes the sheet. On first composition, focus moves to the phone
 * field.
 */
package app.ui.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import app.address.OrderOptions
import app.chat.party.ContactInfoBottomSheet
import app.chat.party.MessageParty
import app.dialcode.DialCodeListener
import app.order.text.stringResource
import app.phone.PhoneCountry
import app.resources.DimenIds
import app.di2.DrawableIds
import app.resources.ResourceIds
import app.ui2.ActionButton
import app.ui2.SettingsRow
import app.ui2.StringTextFieldWithTrailingIcon
import app.ui2.TextFieldWithTrailingIcon
import app.ui3.imeHeight
import theme.AppTheme

/**
 * Compared against the trimmed name, so surrounding spaces don't count toward the minimum.
 */
private const val MIN_NAME_LENGTH = 2

/**
 * Edits go into contactInfo as they are typed. onContactDataChange is called only when the save
 * button is pressed, so the caller gets the final values once.
 */
@Composable
internal fun UserContactSheetContent(
    uiDeliveryRole: MessageParty,
    contactInfo: MutableState<ContactInfoBottomSheet>,
    dialCodeListener: DialCodeListener?,
    onCloseBottomSheet: () -> Unit,
    onDone: () -> Unit = {},
    onContactDataChange: ((String, OrderOptions.Contact) -> Unit),
) {
    // The inner column reuses this modifier; only the outer one is padded for the IME.
    val sheetModifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .background(AppTheme.colors.background)
        .padding(dimensionResource(DimenIds.dimenLowerL))
    Column(
        modifier = sheetModifier
            .padding(bottom = imeHeight()),
        verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start
    ) {

        // Rebuilt from state on every recomposition, with the cursor placed after the last
        // character. For example, "5551234" gets TextRange(7).
        val phoneNumber = contactInfo.value.number.let {
            TextFieldValue(
                it,
                TextRange(it.length)
            )
        }

        val keyboardController = LocalSoftwareKeyboardController.current

        val focusManager = LocalFocusManager.current
        val focusRequester = FocusRequester()

        Column(
            modifier = sheetModifier,
            verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = uiDeliveryRole.labelRes.stringResource(),
                Modifier.fillMaxWidth(),
                style = AppTheme.typography.titleLarge
            )
            Spacer(
                modifier = Modifier
                    .height(dimensionResource(DimenIds.dimenB))
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A null dialCodeListener leaves the dial-code row clickable but with no effect.
                // The current code is passed in, so the picker can start from it.
                SettingsRow(
                    Modifier
                        .weight(1f)
                        .height(dimensionResource(DimenIds.dimenL))
                        .clickable { dialCodeListener?.onDialCodeClick(contactInfo.value.dialCode) },
                    contactInfo.value.dialCode,
                    icon = DrawableIds.drawableLowerE
                )
                Spacer(
                    modifier = Modifier
                        .width(dimensionResource(DimenIds.dimenF))
                )
                // With weights 1 and 3.3, the dial code gets about 1/4.3 (roughly 23%) of the row
                // width and the phone field gets the rest.
                TextFieldWithTrailingIcon(
                    Modifier
                        .weight(3.3f)
                        .height(dimensionResource(DimenIds.dimenL)),
                    phoneNumber,
                    {
                        // Only the number is replaced. The new state recomposes the sheet, which
                        // rebuilds phoneNumber from it.
                        contactInfo.value = contactInfo.value.copy(number = it.text)
                    },
                    ResourceIds.contactPhoneHint.stringResource(),
                    focusRequester,
                    trailingIcon = DrawableIds.drawableLowerQ,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    onAction = {
                        keyboardController?.hide();
                        focusManager.clearFocus()
                        onDone()
                    },
                )
            }

            // The hint depends on whether the party is the sender or the recipient. The value
            // comes straight from state, so only the string, not a cursor, is passed.
            StringTextFieldWithTrailingIcon(
                Modifier.height(dimensionResource(DimenIds.dimenL)),
                contactInfo.value.name,
                {
                    contactInfo.value = contactInfo.value.copy(name = it)
                },
                uiDeliveryRole.roleLabel(),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    keyboardType = KeyboardType.Text,
                ),
                maxLength = 25,
            )
            Spacer(
                modifier = Modifier
                    .height(dimensionResource(DimenIds.dimenLowerU))
            )
        }

        // Recomputed on each recomposition. Dial "+1" with an empty number stays disabled, and so
        // does a name of " A " because it trims to length 1. On click, the data is reported before
        // the sheet is closed.
        ActionButton(
            text = ResourceIds.contactSaveButton.stringResource(),
            colors = AppTheme.buttons.colors,
            enabled = isPhoneValid(
                contactInfo.value.dialCode,
                contactInfo.value.number
            ) && isNameValid(
                contactInfo.value.name
            ),
            onClickListener = {
            onContactDataChange(
                contactInfo.value.name, OrderOptions.Contact(
                    contactInfo.value.dialCode,
                    contactInfo.value.number
                )
            )
            onCloseBottomSheet()
        })

        // The Unit key makes this run once, when the sheet enters composition, not on every edit.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
}

/**
 * SENDER gets the sender hint, and every other party falls back to the recipient hint.
 */
@Composable
private fun MessageParty.roleLabel(): String =
    if (this == MessageParty.SENDER) {
        ResourceIds.senderNameHint.stringResource()
    } else {
        ResourceIds.recipientNameHint.stringResource()
    }

/**
 * For example, "  Al " trims to "Al", which has length 2 and passes. A blank name always fails.
 */
private fun isNameValid(name: String) = name.trim().length >= MIN_NAME_LENGTH

/**
 * Short-circuits on an empty number, so PhoneCountry is never asked. Otherwise the dial code and
 * number are joined with no separator, e.g. "+44" and "7700" become "+447700", and that string is
 * checked.
 */
private fun isPhoneValid(
    dialCodeInput: String,
    phoneNumberInput: String
): Boolean {
    return phoneNumberInput.isNotEmpty() && PhoneCountry.isValid("$dialCodeInput$phoneNumberInput")
}
