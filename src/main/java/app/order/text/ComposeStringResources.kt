package app.order.text

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable

/**
 * The delivery info cards and sheets read their texts as stringResource(resource) and
 * resource.stringResource(): the app's composable lookup, app.compose.stringResource.
 */
@Composable
fun stringResource(@StringRes resource: Int): String = app.compose.stringResource(resource)

@Composable
@JvmName("stringResourceOf")
fun Int.stringResource(): String = app.compose.stringResource(this)
