/*
 * Shows a bottom sheet where the user types entrance, floor and apartment, and on confirm passes
 * them up as one ApartmentInfo2 before closing the sheet. ApartmentSheetContent and
 * ApartmentFields each keep their own three text states, both seeded from apartmentInfo. Every
 * edit in ApartmentFields updates its local copy and is forwarded through callbacks, so the
 * parent's copies match what is on screen. The confirm button reads only the parent's copies.
 */
package app.ui.bottomsheet

import androidx.compose.foundation.background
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import app.chat.party.ApartmentInfo2
import app.chat.party.MessageParty
import app.di2.ColorResources as ColorIds
import app.order.text.stringResource
import app.resources.DimenIds
import app.resources.ResourceIds
import app.ui2.ActionButton
import app.ui2.SingleLineTextField
import app.ui3.imeHeight
import theme.AppTheme

@Composable
fun ApartmentSheetContent(
    uiDeliveryRole: MessageParty,
    apartmentInfo: ApartmentInfo2?,
    onApartmentChange: (ApartmentInfo2) -> Unit,
    onCloseBottomSheet: () -> Unit,
) {
    // Both columns use this modifier. The outer column also adds bottom padding of imeHeight(),
    // which keeps the button and fields clear of that space.
    val contentModifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .background(AppTheme.colors.background)
        .padding(dimensionResource(DimenIds.sheetPadding))
    Column(
        modifier = contentModifier
            .padding(bottom = imeHeight()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null apartmentInfo or null part gives an empty string. remember has no keys, so a new
        // apartmentInfo passed while the sheet stays composed does not reset these values. Only
        // their text is read, on confirm.
        val entranceText = remember { mutableStateOf(TextFieldValue(apartmentInfo?.entrance ?: "")) }
        val floorText = remember { mutableStateOf(TextFieldValue(apartmentInfo?.floor ?: "")) }
        val apartmentText = remember { mutableStateOf(TextFieldValue(apartmentInfo?.apartment ?: "")) }

        // The inner column repeats the sheet background and padding
        Column(
            modifier = contentModifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = uiDeliveryRole.labelRes.stringResource(),
                modifier = Modifier.fillMaxWidth(),
                style = AppTheme.typography.titleStyle(ColorIds.primary)
            )
            Spacer(Modifier.height(dimensionResource(DimenIds.titleSpacing)))
            // ApartmentFields owns the values it displays. These callbacks copy each edit here.
            // Without them, confirm would send back the initial values instead of what was typed.
            ApartmentFields(
                apartmentInfo,
                onEntranceChange = { entranceText.value = it },
                onFloorChange = { floorText.value = it },
                onApartmentChange = { apartmentText.value = it }
            )
            Spacer(Modifier.height(dimensionResource(DimenIds.fieldsBottomSpacing)))
        }

        // Arguments follow entrance, floor, apartment order. A field never edited sends its seeded
        // value, or "" if there was none. onApartmentChange runs before onCloseBottomSheet, so the
        // caller gets the data before the sheet goes away.
        ActionButton(
            ResourceIds.confirmButtonText.stringResource(),
            colors = AppTheme.buttons.buttonColors,
            onClickListener = {
                onApartmentChange(
                    ApartmentInfo2(
                        entranceText.value.text,
                        floorText.value.text,
                        apartmentText.value.text
                    )
                )
                onCloseBottomSheet()
            }
        )
    }
}

@Composable
private fun ApartmentFields(
    apartmentInfo: ApartmentInfo2?,
    onEntranceChange: (TextFieldValue) -> Unit,
    onFloorChange: (TextFieldValue) -> Unit,
    onApartmentChange: (TextFieldValue) -> Unit
) {
    // Only the entrance field gets this requester, so it is the one focused when the sheet opens.
    val focusRequester = remember { FocusRequester() }
    // The selection is collapsed at the end of the seeded text, e.g. "12" gives TextRange(2), so
    // typing appends. Floor and apartment use the default TextRange(0), which puts the cursor at
    // the start.
    val entrance = remember {
        with(apartmentInfo?.entrance ?: "") {
            mutableStateOf(TextFieldValue(this, TextRange(this.length)))
        }
    }
    val floor = remember { mutableStateOf(TextFieldValue(apartmentInfo?.floor ?: "")) }
    val apartment = remember { mutableStateOf(TextFieldValue(apartmentInfo?.apartment ?: "")) }
    Row(Modifier, Arrangement.Start, Alignment.Top) {
        // Each field has weight(1f), so the three fields split the row width equally after the two
        // fixed spacers.
        SingleLineTextField(
            modifier = Modifier.weight(1f),
            value = entrance.value,
            onValueChange = {
                entrance.value = it
                onEntranceChange(it)
            },
            label = ResourceIds.entranceLabel.stringResource(),
            focusRequester = focusRequester,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            maxLength = 4
        )
        Spacer(Modifier.width(dimensionResource(DimenIds.fieldSpacing)))
        SingleLineTextField(
            modifier = Modifier.weight(1f),
            value = floor.value,
            onValueChange = {
                floor.value = it
                onFloorChange(it)
            },
            label = ResourceIds.floorLabel.stringResource(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            maxLength = 4
        )
        Spacer(Modifier.width(dimensionResource(DimenIds.fieldSpacing)))
        SingleLineTextField(
            modifier = Modifier.weight(1f),
            value = apartment.value,
            onValueChange = {
                apartment.value = it
                onApartmentChange(it)
            },
            label = ResourceIds.apartmentLabel.stringResource(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            maxLength = 4
        )
    }
    // Keyed on Unit, it runs once when ApartmentFields enters composition. It runs after the
    // composition that attaches focusRequester to the entrance field, so the request has a target.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
}
