/*
 * Wraps Material's modal bottom sheet so that this code, not the layout, draws the visible panel.
 * ModalSheet hands the caller's content to SheetContent, which stacks a drag handle, an 8 dp gap
 * and a themed Surface holding that content. Showing and hiding go through the sheet state.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import app.resources.DimenIds
import app.theme2.ThemeLocals
import app.ui3.drawOffsetShadow

/**
 * The handle sits outside the Surface, so it shows on the transparent sheet area above the rounded
 * panel, centred by the Column.
 */
@Composable
private fun SheetContent(
    sheetContent: @Composable ColumnScope.() -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DragHandle()
            // The Surface reads the same corner-radius dimension for drawOffsetShadow and both top
            // corners, so changing that resource moves all three together.
            Spacer(Modifier.height(8.dp))
            // Only the top corners are rounded so the sheet sits flush with the bottom edge
            Surface(
                Modifier.drawOffsetShadow(dimensionResource(id = DimenIds.sheetCornerRadius)),
                RoundedCornerShape(topStart = dimensionResource(id = DimenIds.sheetCornerRadius), topEnd = dimensionResource(id = DimenIds.sheetCornerRadius)),
                ThemeLocals.colors.sheetSurface()
            ) {
                sheetContent()
            }
        }
    }
}

/**
 * The 10 dp clip radius is more than half the 4 dp height, and Compose caps corner size at half
 * the shorter side, so the bar gets fully rounded ends.
 */
@Composable
private fun DragHandle() {
    Box(
        modifier = Modifier
            .size(width = 48.dp, height = 4.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(ThemeLocals.colors.dragHandle()),
    )
}

/**
 * The default state starts Hidden and is remembered inside this call, so callers who need to open
 * the sheet must pass their own state.
 */
@ExperimentalMaterialApi
@Composable
fun ModalSheet(
    modifier: Modifier = Modifier,
    sheetContent: @Composable ColumnScope.() -> Unit,
    sheetState: ModalBottomSheetState = androidx.compose.material.rememberModalBottomSheetState(ModalBottomSheetValue.Hidden),
    content: @Composable () -> Unit,
) {
    // A transparent background and zero elevation stop the layout from painting its own panel or
    // shadow. fillMaxSize lets the themed scrim cover the whole area.
    ModalBottomSheetLayout(
        sheetContent = {
            Spacer(Modifier.height(1.dp))
            SheetContent(sheetContent)
        },
        modifier = modifier.fillMaxSize(),
        sheetState = sheetState,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        scrimColor = ThemeLocals.colors.scrim(),
        content = content,
    )
}
