package easteregg

import app.holiday.HolidayTheme

/**
 * The host of the main screen's holiday easter eggs.
 */
interface EasterEggListener {
    fun onEasterEggClick(easterEgg: HolidayTheme.HomeEasterEgg)
}
