package app.di2

import ua.com.renritra.R

/** The app's anim resources under the names that the code uses for them. */
object AnimResources {
    const val enterAnim = R.anim.enter_anim
    const val exitAnim = R.anim.exit_anim
}
