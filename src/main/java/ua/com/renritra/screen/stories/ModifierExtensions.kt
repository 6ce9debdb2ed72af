/*
 * Adds story-screen taps: holding pauses until release, and a tap on the right half goes forward,
 * otherwise back.
 */
package ua.com.renritra.screen.stories

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

fun Modifier.modifierStoryScreen(
    isPaused: MutableState<Boolean>,
    shouldResetProgress: MutableState<Boolean>,
    goToNextStories: () -> Unit,
    goToPreviousStories: () -> Unit
) = pointerInput(Unit) {
    // The empty long press stops long holds from counting as taps. With a width of 1080, a tap at
    // x 541 goes next and one at x 540 goes back.
    detectTapGestures(
        onPress = {
            isPaused.value = true
            shouldResetProgress.value = false
            tryAwaitRelease()
            isPaused.value = false
        },
        onTap = { offset ->
            // Получаем ширину контейнера. Если нажатие по X бОльше ширины / 2, то переключение на следующую историю
            if (offset.x > size.width / 2) {
                goToNextStories()
            } else {
                goToPreviousStories()
            }
        }, onLongPress = {}
    )
}
