package overlay

import kh.BaseFragment

/**
 * A screen shown over the main screen; back closes it and ends the flow.
 */
abstract class OverlayFragment(layoutRes: Int) : BaseFragment(layoutRes)
