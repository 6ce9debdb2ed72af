package app.blacklist.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ua.com.renritra.R

/**
 * Pieces of the blacklist screen handed on as content: the picture inside the round frame of the
 * empty state.
 */
class BlacklistComposables private constructor() {

    fun getEmptyStateLambda(): @Composable () -> Unit = {
        Image(painter = painterResource(R.drawable.ic_blacklist_empty), contentDescription = "")
    }

    companion object {
        val instance = BlacklistComposables()
    }
}
