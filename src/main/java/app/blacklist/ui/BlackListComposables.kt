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
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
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
    // Remove mode tints the area behind the toolbar with the primary colour, so the mode change
    // shows beyond the title.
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
                // In remove mode the title asks the user to pick a driver, and the back arrow
                // leaves remove mode instead of leaving the screen.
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
                            // Null items count as no drivers, so the action button stays disabled
                            // while loading.
                            mutableStateOf(state.items?.isNotEmpty() ?: false)
                        }

                        IconButton(enabled = driversPresent, onClick = {
                            when (state.removeFromBlacklistMode) {
                                is BlacklistMode.NormalMode -> toggleRemoveDriverFromBlacklist()
                                else -> onResetBlacklist()
                            }
                        }) {
                            // The same action button enters remove mode in normal mode and clears
                            // the whole blacklist in remove mode; the crossfade swaps its icon to
                            // match.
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

                    // Loading takes priority, so a list kept from before is hidden while a reload
                    // runs.
                    when {
                        state.isLoading -> {
                            CircularProgressIndicator()
                        }
                        // An empty list shows the empty-state image; null items show nothing here.
                        state.items?.isEmpty() == true -> {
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
                                // Keying by driver id keeps each row's identity when one driver is
                                // removed from the middle.
                                items(
                                    drivers,
                                    key = { it.id }
                                ) { driver ->

                                    renderDriverCard(
                                        driver = driver,
                                        // Clicks on a driver only remove it while in remove mode.
                                        onClick = when (state.removeFromBlacklistMode) {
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
            // The error is shown once, then cleared in the view model so the next recomposition
            // does not show it again.
            if (state.error != null) {
                onError(state.error)
                clearErrorState()
            }
        }
    }
}
