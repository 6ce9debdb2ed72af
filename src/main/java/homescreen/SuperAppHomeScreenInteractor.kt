package homescreen

import anothercity.AnotherCityInteractor
import ho.GpsDisabledInteractor
import ho.GpsEnabledInteractor
import ho.InvalidAddressInteractor

/** The superapp home screen's host: it takes the taps of every home widget. */
interface SuperAppHomeScreenInteractor : GpsEnabledInteractor, GpsDisabledInteractor,
    InvalidAddressInteractor, AnotherCityInteractor
