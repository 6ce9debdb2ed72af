/*
 * Draws the driver blacklist from a BlacklistState and turns taps into callbacks. Nothing here
 * changes the state, so every change has to come back from the caller as a new state.
 * BlackListScreen shows a top app bar whose back and action buttons switch between NormalMode and
 * RemoveMode, with a spinner, an empty picture or the driver list below it. BlackListScaffold lays
 * out the same state differently, with a header clear button, a Lottie loader and a confirm
 * dialog. Both build each row with DriverCard, which combines DriverSummary, RatingBadge and
 * CarInfoRow.
 */
package app.blacklist.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.ThemeLocals
import app.theme2.paragraphBold
import ua.com.renritra.R
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import app.dialog.GlideImage
import app.dialog.IconSurfaceButton
import app.dialog.Placeholder
import app.dialog.ShowConfirmDialog
import app.dialog.TextSurfaceButton
import app.ui.ext.getDimenPixelSize
import app.mapping.OrderTextFormatter
import app.ui3.drawOffsetShadow
import java.util.Date

/**
 * Top-level screen used by BlacklistFragment. The mode decides what the two top bar buttons do. In
 * NormalMode the back arrow calls onBack and the action button calls
 * toggleRemoveDriverFromBlacklist. In RemoveMode the back arrow calls
 * toggleRemoveDriverFromBlacklist instead, and the action button calls onResetBlacklist.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BlackListScreen(
    state: BlacklistState,
    onBack: () -> Unit = {},
    onResetBlacklist: () -> Unit = {},
    onRemoveFromBlacklist: (driverId: String) -> Unit = {},
    toggleRemoveDriverFromBlacklist: () -> Unit = {},
    clearErrorState: () -> Unit = {},
    onError: (Throwable) -> Unit = {},
) {
    // The Box behind the content takes this color, and only the app bar draws over it with its own
    // toolbar color. So in RemoveMode the whole area under the bar turns primary while the bar
    // itself keeps the toolbar color.
    val toolbarColor = when (state.removeFromBlacklistMode) {
        is BlacklistMode.RemoveMode -> ThemeLocals.colors.primary
        else -> ThemeLocals.colors.toolbar
    }
    Surface(
        Modifier.fillMaxSize(),
        color = ThemeLocals.colors.background
    ) {
        Box(
            Modifier
                .background(toolbarColor)
                .fillMaxSize()
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CenterAlignedTopAppBar(
                    title = {
                        val title = when (state.removeFromBlacklistMode) {
                            is BlacklistMode.RemoveMode -> stringResource(R.string.select_driver_to_remove)
                            else -> stringResource(R.string.screen_blacklist_header_title)
                        }
                        Text(
                            text = title,
                            color = ThemeLocals.colors.backgroundHighlighted,
                            style = paragraphBold(color = ThemeLocals.colors.backgroundHighlighted)
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = {
                            when (state.removeFromBlacklistMode) {
                                is BlacklistMode.RemoveMode -> toggleRemoveDriverFromBlacklist()
                                else -> onBack()
                            }
                        }) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_arrow_back),
                                contentDescription = "Navigation arrow back",
                                tint = ThemeLocals.colors.backgroundHighlighted
                            )
                        }
                    },
                    actions = {
                        val driversPresent by remember(state) {
                            // Keyed on state, so the flag is recomputed for every new state. Null
                            // items count as no drivers, which disables the action button before
                            // any list has arrived and also on an empty list.
                            mutableStateOf(state.items?.isNotEmpty() ?: false)
                        }

                        IconButton(enabled = driversPresent, onClick = {
                            when (state.removeFromBlacklistMode) {
                                is BlacklistMode.NormalMode -> toggleRemoveDriverFromBlacklist()
                                else -> onResetBlacklist()
                            }
                        }) {
                            // Crossfade animates the icon swap when the mode changes. The
                            // NormalMode icon leads into remove mode; any other mode shows the
                            // remove-all icon, whose tap calls onResetBlacklist.
                            Crossfade(targetState = state.removeFromBlacklistMode) {
                                when (it) {
                                    is BlacklistMode.NormalMode -> Icon(
                                        painter = painterResource(id = R.drawable.ic_remove_red),
                                        contentDescription = "Remove driver from blacklist button",
                                        tint = ThemeLocals.colors.backgroundHighlighted
                                    )
                                    else -> Icon(
                                        painter = painterResource(id = R.drawable.ic_remove_all_drivers_from_blacklist),
                                        contentDescription = "Remove all drivers from blacklist button",
                                        tint = ThemeLocals.colors.backgroundHighlighted
                                    )
                                }
                            }
                        }
                    },
                    colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                        containerColor = ThemeLocals.colors.toolbar,
                        actionIconContentColor = ThemeLocals.colors.primary,
                    ),
                )

                Column(
                    Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // Branches are checked in order, so isLoading hides any list already held in
                    // items. If items is null and loading is over, no branch matches and the area
                    // under the bar stays blank; setError on the initial state gives exactly that.
                    when {
                        state.isLoading -> {
                            CircularProgressIndicator()
                        }
                        state.items?.isEmpty() == true -> {
                            // Shown only for a non-null empty list, such as the one left by
                            // clearItems or setErrorAndClearItems.
                            Image(
                                painter = painterResource(R.drawable.ic_blacklist_empty),
                                contentDescription = "",
                                modifier = Modifier.background(ThemeLocals.colors.background),
                                alignment = Alignment.BottomCenter
                            )
                        }
                        state.items?.isNotEmpty() == true -> {
                            val drivers = state.items
                            LazyColumn(
                                contentPadding = PaddingValues(
                                    top = 4.dp,
                                    start = 4.dp,
                                    end = 4.dp,
                                    bottom = 16.dp
                                )
                            ) {
                                // Each driver id is the item key, so rows keep their identity when
                                // a driver is removed. LazyColumn requires unique keys, so two
                                // drivers with the same id would make it fail.
                                items(
                                    drivers,
                                    key = { it.id }
                                ) { driver ->

                                    DriverCard(
                                        driver = driver,
                                        // Clicks on a driver only remove it while in remove mode.
                                        onRemove = when (state.removeFromBlacklistMode) {
                                            is BlacklistMode.NormalMode -> ({ _: String -> })
                                            else -> onRemoveFromBlacklist
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // This runs during composition. While state.error is non-null, each recomposition
            // passes it to onError and then calls clearErrorState, so the error is reported again
            // until a state without it arrives.
            if (state.error != null) {
                onError(state.error)
                clearErrorState()
            }
        }
    }
}

private val previewDriver = Driver(
        "randomId",
        "DriverName",
        5.0f,
        123,
        null,
        "Standard",
        Driver.UIVehicle(
            "A\u04206*5**\u0410",
            "Gray Nissan Juke",
            "Business"
        ),
        "",
    )

/**
 * A second layout over the same BlacklistState, built on the Material Scaffold. It has a header,
 * then a list or empty state, then an overlay for loading or for the clear confirmation.
 */
@ExperimentalMaterialApi
@Composable
fun BlackListScaffold(state: BlacklistState,
                    onBack: () -> Unit = {},
                    onClearConfirm: () -> Unit = {},
                    onRemoveDriver: (String) -> Unit = {},
                    onClear: () -> Unit = {},
                    onDismissClear: () -> Unit = {},
                    onError: (Throwable) -> Unit = {})
{
    val context = LocalContext.current
    val listState = rememberLazyListState()
    val drivers = state.items
    // hasItems is true only when loading is over and items is non-empty. Under the name
    // isEmptyState it decides whether the header shows the clear button.
    val isEmptyState = state.hasItems
    val mode = state.removeFromBlacklistMode

    // Runs on every recomposition, so onError receives the same error again each time this
    // composable recomposes while state.error is set.
    state.error?.let {
        onError(it)
    }

    // The top bar gets an elevation only once the list has been scrolled
    val smallestElevation = dimensionResource(R.dimen.smallest_dimen)
    val noElevation = dimensionResource(R.dimen.empty)
    // At a first-item scroll offset of 0 the bar uses the empty dimension. Scrolling 1px into the
    // first visible item switches it to smallest_dimen.
    val elevation by derivedStateOf { if (listState.firstVisibleItemScrollOffset > 0) smallestElevation else noElevation }

    Scaffold(
        topBar = {
            BlackListHeader(elevation, onBack, onClear, isEmptyState)
        },
        backgroundColor = ThemeLocals.colors.surface
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // A non-empty list shows DriverList, an empty one shows EmptyState, and null shows
            // neither. The fallback to emptyList() only satisfies the type.
            if (drivers.isNullOrEmpty().not()) {
                DriverList(listState, drivers ?: emptyList(), onRemoveDriver)
            } else if (drivers?.isEmpty() == true) {
                EmptyState()
            }
            // Drawn after the list in the same Box, so the loader covers the list, because it
            // fills the box with the background color. The confirm dialog opens only when not
            // loading and the mode is anything other than NormalMode.
            if (state.isLoading) {
                LoadingIndicator()
            } else if (mode != BlacklistMode.NormalMode) {
                ClearConfirmDialog(onClearConfirm, onDismissClear)
            }
        }
    }
}

/**
 * The trailing slot shows the clear button only when isEmptyState is true, which BlackListScaffold
 * passes as state.hasItems. Taps go straight to onClear.
 */
@ExperimentalMaterialApi
@Composable
private fun BlackListHeader(
    titleElevation: Dp,
    onBack: () -> Unit,
    onClear: () -> Unit,
    isEmptyState: Boolean)
{
    Placeholder(textId = R.string.black_list_title,
        iconId = R.drawable.ic_arrow_left,
        onBack,
        { modifier ->
            if (isEmptyState) {
                TextSurfaceButton(modifier, stringRes = R.string.black_list_clear, onClickListener = onClear)
            }
        },
        titleElevation)
}

/**
 * One card per driver: a summary row with a delete button on the right, a divider, then the car
 * row. The delete button sends driver.id to onRemove, so the caller decides whether anything is
 * removed.
 */
@Composable
private fun DriverCard(
    modifier: Modifier = Modifier,
    driver: Driver,
    onRemove: (String) -> Unit = {})
{
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .drawOffsetShadow(dimensionResource(R.dimen.button_ships_corner_radius)),
        shape = RoundedCornerShape(dimensionResource(R.dimen.button_ships_corner_radius)),
        color = ThemeLocals.colors.surface
    ) {
        Column(
            modifier = Modifier
                .padding(dimensionResource(R.dimen.base_dimen))
                .background(ThemeLocals.colors.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start)
        {
            Row(modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically)
            {
                DriverSummary(driver.name,
                    driver.rate,
                    driver.ridesCount,
                    driver.registeredAt,
                    driver.avatarUrl)
                IconSurfaceButton(
                        iconRes = R.drawable.ic_delete,
                        onClickListener = { onRemove(driver.id) },
                        modifier = Modifier.align(Alignment.Top))
            }
            Spacer(modifier = Modifier
                .height(dimensionResource(R.dimen.double_dimen_plus))
                .fillMaxWidth())
            Divider(modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.double_dimen))
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.def_divider_height)),
                color = ThemeLocals.colors.divider
            )
            Spacer(modifier = Modifier
                .height(dimensionResource(R.dimen.double_dimen))
                .fillMaxWidth())

            // The car row is skipped when vehicle is null. Otherwise the vehicle's comfortLevel
            // becomes the hint-colored line under the plate.
            driver.vehicle?.run {
                CarInfoRow(Modifier.padding(start = dimensionResource(R.dimen.double_dimen),
                        end = dimensionResource(R.dimen.base_dimen)),
                    car = this,
                    description = comfortLevel)
            }
        }
    }
}

/**
 * The list shares its LazyListState with BlackListScaffold so the header elevation can follow the
 * scroll position. Every card gets onRemoveDriver directly, so here the delete button acts in any
 * mode.
 */
@Composable
private fun DriverList(
    state: LazyListState,
    drivers: List<Driver>,
    onRemoveDriver: (String) -> Unit)
{
    LazyColumn(
        modifier = Modifier
            .background(ThemeLocals.colors.listBackground)
            .fillMaxSize(),
        state = state,
        contentPadding = PaddingValues(
            horizontal = dimensionResource(R.dimen.double_dimen),
            vertical = dimensionResource(R.dimen.base_dimen)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.double_dimen)))
    {
        // Keyed by driver id, as in BlackListScreen, so ids must stay unique within the list.
        items(
            items = drivers,
            key = { driver -> driver.id }
        ) { item: Driver ->
            DriverCard(
                Modifier.padding(horizontal = dimensionResource(R.dimen.double_dimen)),
                item,
                onRemoveDriver)
        }
    }
}

/**
 * The left column stacks the round avatar over the rating badge. The right column shows the name,
 * the service-time label from OrderTextFormatter and the ride count.
 */
@Composable
private fun DriverSummary(
    name: String,
    rating: Float = 0f,
    ridesCount: Int,
    registeredAt: Date?,
    avatarUrl: String = "")
{
    Row(modifier = Modifier.padding(dimensionResource(R.dimen.base_dimen)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start)
    {
        Column(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.min_dimen))
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        )
        {
            GlideImage(
                placeholderRes = R.drawable.ic_img_driver_avatar,
                url = avatarUrl,
                modifier = Modifier
                    .size(dimensionResource(R.dimen.blacklisted_driver_avatar_size))
                    .clip(CircleShape)
            )
            // The negative y offset pulls the badge up by min_dimen, so it overlaps the bottom
            // edge of the avatar.
            RatingBadge(
                Modifier
                    .offset(y = -dimensionResource(R.dimen.min_dimen)),
                rating)
        }
        Column(modifier = Modifier.padding(start = dimensionResource(R.dimen.base_dimen)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start)
        {
            val style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal)
            Text(text = name, style = style.copy(color = colorResource(R.color.uk_graphite_text)))
            Text(text = OrderTextFormatter.driverServiceTimeLabel(LocalContext.current, registeredAt),
                style = style.copy(color = ThemeLocals.colors.secondaryText))
            // Built by plain concatenation: a ridesCount of 123 shows the rides string followed by
            // ": 123".
            Text(text = stringResource(R.string.rides) + ": $ridesCount",
                style = style.copy(color = ThemeLocals.colors.secondaryText))
        }
    }
}

/**
 * Small elevated chip showing the numeric rating followed by a star.
 */
@Composable
private fun RatingBadge(
    modifier: Modifier = Modifier,
    rating: Float
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(dimensionResource(R.dimen.min_dimen)),
        color = ThemeLocals.colors.surface,
        elevation = dimensionResource(R.dimen.smallest_dimen)
    ) {
        Row(Modifier.background(ThemeLocals.colors.surface),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start)
        {
            // Float.toString is used as is, with no rounding, so 5.0f shows "5.0" and 4.75f shows
            // "4.75".
            Text(modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.min_dimen)),
                text = rating.toString(),
                style = TextStyle(
                    color = ThemeLocals.colors.primaryText,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                ),
            )
            // The 11dp size includes the end padding, so the star itself is drawn narrower than
            // 11dp.
            Image(modifier = Modifier
                .size(11.dp)
                .padding(end = dimensionResource(R.dimen.min_dimen)),
                painter = painterResource(R.drawable.ic_star_driver_profile),
                contentDescription = "")
        }
    }
}


/**
 * Centered placeholder for an empty blacklist. A round shadowed surface takes its content from
 * BlacklistComposables.instance, followed by a title and a centered description.
 */
@Composable
private fun EmptyState() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Surface(modifier = Modifier
            .size(dimensionResource(R.dimen.drivers_blacklist_empty_image_size))
            .shadow(
                elevation = dimensionResource(R.dimen.smallest_dimen),
                shape = CircleShape),
            content = BlacklistComposables.instance.getEmptyStateLambda())
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.medium_dimen)))

        Text(text = stringResource(R.string.empty_black_list_title),
            style = ThemeLocals.typography.titleSmall.copy(fontWeight = FontWeight.Normal))
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.base_dimen)))

        Text(
            text = stringResource(R.string.empty_black_list_description),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = colorResource(R.color.subtitle),
                fontSize = 14.sp
            )
        )
    }
}

/**
 * Outlined box that CarInfoRow uses for the vehicle description at its right end.
 */
@Composable
private fun BorderedLabel(
    text: String)
{
    Box(contentAlignment = Alignment.TopStart,
        modifier = Modifier.border(
            width = dimensionResource(R.dimen.button_stroke_width),
            color = colorResource(R.color.uk_light_gray_inactive_color),
            shape = RoundedCornerShape(dimensionResource(R.dimen.min_dimen)))
    )
    {
        Text(modifier = Modifier.padding(dimensionResource(R.dimen.base_dimen)),
            text = text,
            style = TextStyle(color = colorResource(R.color.uk_graphite_text))
        )
    }
}

/**
 * Full-size overlay with a Lottie loader read from a raw resource. Iterations of Int.MAX_VALUE
 * keep it repeating for as long as it is shown.
 */
@Composable
private fun LoadingIndicator() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeLocals.colors.background),
        contentAlignment = Alignment.Center)
    {
        val composition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(R.raw.loader_default)
        )
        LottieAnimation(
            composition = composition,
            isPlaying = true,
            restartOnPlay = true,
            iterations = Int.MAX_VALUE,
        )

    }
}

/**
 * Clear-all confirmation. The positive button runs onConfirm and then onDismiss, so the dismiss
 * callback also fires after a confirmed clear. Keying remember on both callbacks keeps the same
 * lambda until either of them changes.
 */
@Composable
private fun ClearConfirmDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit)
{
    ShowConfirmDialog(
        titleRes = R.string.black_list_clear_alert_title,
        messageRes = R.string.black_list_clear_alert_description,
        positiveRes = R.string.common_ok,
        negativeRes = R.string.common_cancel,
        onNegativeButtonClick = onDismiss,
        onPositiveButtonClick = remember(onConfirm, onDismiss) {
            {
                onConfirm()
                onDismiss()
            }
        })
}

/**
 * The left column holds the license plate over the description, and car.description sits in a
 * BorderedLabel at the right edge.
 */
@Composable
private fun CarInfoRow(modifier: Modifier = Modifier,
                       car: Driver.UIVehicle,
                       description: String)
{
    Row(modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically)
    {
        Column(verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start)
        {
            Text(text = car.licensePlate, style = TextStyle(color = colorResource(R.color.uk_graphite_text)))
            Text(text = description, style = TextStyle(color = ThemeLocals.colors.hintText))
        }
        BorderedLabel(car.description)
    }
}
