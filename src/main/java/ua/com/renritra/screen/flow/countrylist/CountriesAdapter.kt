/*
 * Shows each DialCode as a row built from a three-block cell: an icon on the left, single-line
 * text in the middle and a check icon on the right, over a light grey background.
 * onCreateViewHolder builds one such cell per holder and wires its click once. onBindViewHolder
 * only hands the item and position to CountryViewHolder.bind. A tap on a row's cell root sends the
 * item, its position and the tapped view to itemClickListener.
 */
package ua.com.renritra.screen.flow.countrylist

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ua.com.renritra.R
import ua.com.renritra.domain.models.auth.DialCode
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.view.setBGColor
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.view.BaseRVAdapter

class CountriesAdapter : BaseRVAdapter<DialCode, RecyclerView.ViewHolder>() {
	/**
	 * Builds a fresh cell for each new holder. The divider is aligned to the main content, and the
	 * text block is limited to one line by TextLinePolicy(1).
	 */
	private fun createCellView(context: Context): TripleModuleCellView {
		return TripleModuleCellView(context).apply {
			setDividerByMainContent()
			setLeftBlock(IconCellBlock(context))
			setMainBlock(TextCellView(context, textLinePolicy = TextLinePolicy(1)))
			setRightBlock(IconCellBlock(context, R.drawable.ic_check))
			setBGColor(R.color.lightGrey)
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// The cast is nullable, so a null holder skips binding.
		val countryViewHolder = holder as CountryViewHolder?
		countryViewHolder?.bind(getItem(position), position)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
		val context = parent.context
		val countryViewHolder = CountryViewHolder(createCellView(context))
		// The listener is set on the cell's root view rather than on itemView, so only taps on
		// that root reach itemClickListener.
		countryViewHolder.itemView.getCellRootView().setOnClickListener {
			// Position is read at click time, not captured at creation, so a recycled holder
			// reports the row it currently shows; a holder with no position ignores the click.
			val position = countryViewHolder.adapterPosition
			if (position == RecyclerView.NO_POSITION) return@setOnClickListener
			val dialCode = getItem(position)
			itemClickListener?.onItemClick(dialCode, position, it)
		}
		return countryViewHolder
	}
}
