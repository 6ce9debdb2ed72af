package app.ui3

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.AppBarDefaults
import androidx.compose.ui.unit.dp

/**
 * @return elevation of app bar for given list state
 */
fun LazyListState.elevationForScroll(): Float =
    if (firstVisibleItemIndex == 0)
        /**
         * Elevation grows by 1dp per 10 pixels scrolled and is capped at the default, so a 30px
         * offset gives 3dp.
         */
        minOf(
            (firstVisibleItemScrollOffset / 10f).dp,
            AppBarDefaults.TopAppBarElevation
        ).value
    else
        AppBarDefaults.TopAppBarElevation.value
