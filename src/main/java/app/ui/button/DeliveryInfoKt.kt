package app.ui.button

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.chat.party.UIApartmentInfo as ApartmentInfo
import app.chat.party.DeliveryInfo
import app.chat.party.DeliveryUser
import app.chat.party.MessageParty
import app.order.text.getEntranceText
import app.order.text.stringResource
import app.resources.DimenIds
import app.di2.DrawableIds
import app.resources.ResourceIds
import app.ui2.ColumnAnnotatedText
import app.ui2.ColumnText
import app.ui2.ColumnTitleText
import theme.AppTheme

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun showDeliveryCard(
    deliveryRole: MessageParty,
    deliveryInfo: DeliveryInfo?,
    onEditClick: () -> Unit = {},
    onClick: () -> Unit = {},
    onRecipientClick: () -> Unit = {},
    onAddressClick: () -> Unit = {},
    onAddressEditClick: () -> Unit = {}) {
    // The user for the given role, or null when deliveryInfo is null. Every row below reads from
    // it and tolerates null.
    val address = selectAddress(deliveryRole, deliveryInfo)

    val bgColor = AppTheme.colors.surface
    Surface(
        shape = RoundedCornerShape(dimensionResource(DimenIds.cornerRadius)),
        color = bgColor
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(dimensionResource(id = DimenIds.smallSpacing))
                .background(color = bgColor)
        ) {
            buildBoldTitle(stringResource(deliveryRole.labelRes))
            // Both values come from the same user: contactInfo is the "address, city" line, and
            // isMissing is true when the street part lacks a house number or is a place object.
            val contactInfo = formatContactInfo(address)
            val isMissing = checkMissingContact(address)
            buildRoleRow(
                contactInfo,
                getEntranceText(address?.apartmentInfo?.entrance ?: "", LocalContext.current),
                isMissing,
                deliveryRole == MessageParty.SENDER,
                deliveryInfo?.toDoorByDoor ?: false,
                onEditClick, onClick
            )

            AnimatedVisibility(visible = deliveryInfo != null && deliveryInfo.toDoorByDoor) {
                buildRecipientRow(deliveryRole, deliveryInfo, onRecipientClick)
            }

            // Shows phone and name for the same role user, with separate callbacks for the row and
            // its edit icon.
            buildAddressRow(address, onAddressClick, onAddressEditClick)
        }
    }
}

@ExperimentalAnimationApi
@Composable
private fun buildRoleRow(
    value: String,
    title: String,
    isEmpty: Boolean,
    isSender: Boolean,
    isReadOnly: Boolean,
    onEditClick: () -> Unit,
    onClick: () -> Unit) {
    // First row of the card: a role icon, then a tappable label-and-value area above a divider.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(DimenIds.rowHeight)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(
                if (isSender)
                    DrawableIds.iconSender
                else
                    DrawableIds.iconRecipient
            ),
            contentDescription = null,
            tint = Color.Unspecified)
        Spacer(modifier = Modifier.width(dimensionResource(DimenIds.smallSpacing)))
        Column(modifier = Modifier.fillMaxWidth()) {
            // weight(1f) lets this clickable row fill the column's height left over after the
            // divider.
            Row(
                modifier = Modifier.fillMaxWidth().weight(1f).clickable { onClick() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                ColumnText(
                    Modifier.weight(1f),
                    stringResource(ResourceIds.addressLabel),
                    value)
                // The title and its edit tap show only for a sender whose delivery is not
                // door-to-door and whose address has a house number and is not a place object. For
                // example, a sender with houseNumber "" never sees it.
                AnimatedVisibility(visible = isSender && !isReadOnly && !isEmpty) {
                    buildTitleRow(title, onEditClick)
                }
            }
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(DimenIds.dividerHeight)),
                color = AppTheme.colors.divider
            )
        }
    }
}

@Composable
private fun buildTitleRow(title: String, onClick: () -> Unit) {
    // The whole row is one click target, so a tap on the divider, spacers or text all reach
    // onClick.
    Row(
        modifier = Modifier
            .clickable { onClick()},
        verticalAlignment = Alignment.CenterVertically) {
        Spacer(Modifier.width(dimensionResource(DimenIds.gap)))
        Divider(
            modifier = Modifier
                .height(dimensionResource(DimenIds.titleDividerHeight))
                .width(dimensionResource(DimenIds.titleDividerWidth)),
            color = AppTheme.colors.divider
        )
        Spacer(Modifier.width(dimensionResource(DimenIds.gap)))

        Text(
            text = title,
            style = AppTheme.typography.bodyLarge
        )
    }
}

@Composable
private fun buildBoldTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth(),
        style = AppTheme.typography.titleSmall.copy(
            fontWeight = FontWeight.Medium
        )
    )
    Spacer(modifier = Modifier.height(dimensionResource(DimenIds.titleSpacing)))
}

/**
 * Middle row with no icon; a spacer of iconSpacing width leads it, and the whole row is clickable.
 */
@Composable
private fun buildRecipientRow(role: MessageParty, info: DeliveryInfo?, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(DimenIds.rowHeight))
            .clickable { onClick()},
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(dimensionResource(DimenIds.iconSpacing)))

        Column(modifier = Modifier.fillMaxSize()) {

            ColumnTitleText(
                Modifier.weight(1f),
                stringResource(ResourceIds.apartmentInfoLabel),
                buildApartmentInfo(role, info))
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(DimenIds.dividerHeight)),
                color = AppTheme.colors.divider
            )
        }
    }
}

@Composable
private fun buildAddressRow(
    user: DeliveryUser?,
    onClick: () -> Unit,
    onEditClick: () -> Unit = {}) {
    // Last row: a fixed address icon, then a clickable text area with a trailing edit button.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(DimenIds.rowHeight)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = DrawableIds.iconAddress),
            contentDescription = null,
            tint = Color.Unspecified)
        Spacer(Modifier.width(dimensionResource(DimenIds.smallSpacing)))
        Row(
            modifier = Modifier.fillMaxWidth().clickable { onClick()},
            verticalAlignment = Alignment.CenterVertically) {
            ColumnAnnotatedText(
                Modifier.weight(1f),
                stringResource(ResourceIds.contactLabel),
                buildAddressText(user)
            )
            // The IconButton has its own onClick, so a tap on the 24.dp icon goes to onEditClick.
            // A tap on the rest of the row goes to onClick.
            IconButton(
                onClick = onEditClick,
                modifier = Modifier.size(24.dp),
                content = {
                    Icon(
                        painter = painterResource(id = DrawableIds.iconEdit),
                        contentDescription = null)
                }
            )
        }
    }
}

@Composable
private fun selectAddress(role: MessageParty, info: DeliveryInfo?): DeliveryUser? {
    val contact = if (role == MessageParty.SENDER) info?.sender else info?.recipient
    return contact
}

/**
 * Unlike selectAddress, this takes non-null info and goes straight to the chosen side's
 * apartmentInfo.
 */
private fun selectContact(info: DeliveryInfo, role: MessageParty): ApartmentInfo? {
    return if (role == MessageParty.SENDER)
        info.sender.apartmentInfo
    else
        info.recipient.apartmentInfo
}

@Composable
private fun buildApartmentInfo(role: MessageParty, info: DeliveryInfo?): String {
    // Stays empty when info is null or when entrance, floor and apartment are all null or empty.
    return buildString {
        info?.let {
            val contactInfo = selectContact(info, role)
            // Each part is added only when non-empty, and appendSeparator puts ", " only between
            // parts. For example, entrance "2", floor "" and apartment "15" give "<entrance label>
            // 2, <apartment label> 15".
            if (!contactInfo?.entrance.isNullOrEmpty()) {
                appendSeparator()
                append("${stringResource(ResourceIds.entranceLabel)} ${contactInfo?.entrance}")
            }
            if (!contactInfo?.floor.isNullOrEmpty()) {
                appendSeparator()
                append("${stringResource(ResourceIds.floorLabel)} ${contactInfo?.floor}")
            }
            if (!contactInfo?.apartment.isNullOrEmpty()) {
                appendSeparator()
                append("${stringResource(ResourceIds.apartmentLabel)} ${contactInfo?.apartment}")
            }
        }
    }
}

private fun StringBuilder.appendSeparator() {
    // Gives no leading comma for the first part, whichever part that is.
    if (this.isNotEmpty()) append(", ")
}

@Composable
private fun buildAddressText(user: DeliveryUser?): AnnotatedString {
    // Dial code and number are joined with no separator; a missing piece becomes "". For example,
    // "+7" and "123" give "+7123".
    val phone = "${user?.phone?.dialCode ?: ""}${user?.phone?.number ?: ""}"
    val name = user?.name ?: ""
    // With a phone and no name, the phone is styled next to a placeholder name. With both, they
    // are joined plainly as "phone, name". With no phone the result is empty even when a name
    // exists.
    return when {
        phone.isNotEmpty() && name.isEmpty() -> phone.buildStyledName()
        phone.isNotEmpty() && name.isNotEmpty() -> AnnotatedString("$phone, $name")
        else -> AnnotatedString("")
    }
}

@Composable
private fun String.buildStyledName(): AnnotatedString {
    // Colors and the placeholder are read here, before buildAnnotatedString, because its builder
    // lambda is not a composable scope.
    val primaryColor = AppTheme.colors.primary
    val secondaryColor = AppTheme.colors.secondary
    val placeholderName = stringResource(ResourceIds.namePlaceholder)
    return buildAnnotatedString {
        // The receiver string (the phone) is drawn in the primary color with a trailing ", ". The
        // placeholder name follows in the secondary color.
        withStyle(style = SpanStyle(color = primaryColor)) {
            append("${this@buildStyledName}, ")
        }
        withStyle(style = SpanStyle(color = secondaryColor)) {
            append(placeholderName)
        }
    }
}

@Composable
private fun formatContactInfo(user: DeliveryUser?): String {
    val address = user?.address
    val city = user?.city

    // Null parts are dropped: a user with only a city renders "<city>". With no user at all the
    // result is empty.
    return listOfNotNull(address?.displayName, city?.name).joinToString(", ")
}

@Composable
private fun checkMissingContact(user: DeliveryUser?): Boolean {
    // Also true when user or address is null, since isNullOrEmpty on a null houseNumber is true.
    // So a card with no data counts as missing and hides the edit title.
    return user?.address?.isPlaceObject == true || (user?.address?.houseNumber.isNullOrEmpty())
}
