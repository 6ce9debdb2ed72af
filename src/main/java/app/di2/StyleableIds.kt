package app.di2

import ua.com.renritra.R

/** The app's styleable resources under the names that the code uses for them. */
object StyleableIds {
    @JvmField val CellView: IntArray = R.styleable.CellView
    const val CellView_rightBlockCenterVertical = R.styleable.CellView_rightBlockCenterVertical
    @JvmField val TextCellView: IntArray = R.styleable.TextCellView
    const val TextCellView_keepDefaultSize = R.styleable.TextCellView_keepDefaultSize
    const val TextCellView_measure = R.styleable.TextCellView_measure
}
