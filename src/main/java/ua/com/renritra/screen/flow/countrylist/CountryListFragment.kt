/*
 * Screen for picking a country dial code from a searchable list. onViewCreated sets up the back
 * button, builds the search cell, starts forwarding typed text to the presenter, attaches the
 * adapter and leaves the list hidden. The presenter fills the list through displayCountryList or
 * displaySearchList, and both replace the adapter's items. Tapping a row passes that row's
 * dialCode to the hosting activity. The starting dial code travels in the fragment arguments under
 * KEY_COUNTRY_CODE.
 */
package ua.com.renritra.screen.flow.countrylist

import android.os.Bundle
import android.view.ViewGroup
import android.widget.EditText

import androidx.recyclerview.widget.LinearLayoutManager

import com.jakewharton.rxbinding2.widget.RxTextView

import kotlinx.android.synthetic.main.fragment_country_list.*

import org.kodein.di.generic.instance

import ua.com.renritra.R
import ua.com.renritra.domain.models.auth.DialCode
import ua.com.renritra.screen.base.AbsMvpTransitionFragment
import ua.com.renritra.uicomponents.util.cell.makeClearable
import ua.com.renritra.uicomponents.util.view.gone
import ua.com.renritra.uicomponents.views.base.ItemClickListener
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.EditTextCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.util.getStringL
import ua.com.renritra.util.setScrollElevationDependency

class CountryListFragment : AbsMvpTransitionFragment<CountryListContract.Presenter,
        CountryListContract.View>(R.layout.fragment_country_list), CountryListContract.View, ItemClickListener<DialCode> {
	/**
	 * Assigned in startElevationAnimations, which must run before subscribeToSearch reads it.
	 */
	private lateinit var etQuery: EditText
	private val presenter by instance<CountryListPresenter>()
	/**
	 * One adapter instance per fragment, so every display call updates the same list.
	 */
	private val adapter by lazy { CountriesAdapter() }

	override fun setEnterTransition(transition: Any?) {
		addTransitionListener(transition)
		super.setEnterTransition(transition)
	}

	override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		ibClose.setImageResource(R.drawable.ic_arrow_left)
		ibClose.setOnClickListener { closeScreenByBackPressed() }

		// Runs before showHiddenViews, so the search field exists before the list is wired.
		startElevationAnimations()
		showHiddenViews()
		// The list is set up but starts hidden.
		rvCountryList.gone()
	}

	private fun showHiddenViews() {
		adapter.itemClickListener = this
		rvCountryList.layoutManager = LinearLayoutManager(forceContext)
		rvCountryList.adapter = adapter
		rvCountryList.setScrollElevationDependency(llCountryListHeader)
	}

	private fun startElevationAnimations() {
		tmSearchCellView.hideDivider()
		tmSearchCellView.setLeftBlock(IconCellBlock(tmSearchCellView.context, R.drawable.ic_search))
		val editTextCellView = EditTextCellView(forceContext)
		editTextCellView.setHint(getStringL(R.string.addresses_your_country))
		etQuery = editTextCellView.editText
		editTextCellView.makeClearable()
		tmSearchCellView.setMainBlock(editTextCellView)

		subscribeToSearch()
	}

	private fun subscribeToSearch() {
		// skipInitialValue keeps the field's starting text from reaching the presenter. Later
		// edits, including clearing the field, each send the whole current text to
		// onCountrySearchQuery.
		val subscribe = RxTextView.textChanges(etQuery)
				.skipInitialValue()
				.map { it.toString() }
				.subscribe(presenter::onCountrySearchQuery, this::showError)
		// Registered with the base class's view subscriptions instead of being held here.
		addToViewSubscriptions(subscribe)
	}

	/**
	 * If the activity does not implement CountryListSelectListener, the safe cast yields null and
	 * the result is dropped.
	 */
	override fun closeScreenWithResult(result: String) {
		(activity as? CountryListSelectListener)?.onDialCodeSelected(result)
	}

	override fun displayCountryList(list: List<DialCode>, currentPosition: Int) {
		adapter.updateItems(list)
		// Scrolls only after the items are replaced, so the index refers to the new list.
		rvCountryList.scrollToPosition(currentPosition)
	}

	override fun displaySearchList(list: List<DialCode>) {
		adapter.updateItems(list)
	}

	override fun getCurrentCountryCode(): String? {
		return getCountryCodeArgument(arguments)
	}

	/**
	 * Reads the same argument as getCurrentCountryCode.
	 */
	override fun getCurrentDialCodeFromParam(): String? {
		return getCountryCodeArgument(arguments)
	}

	companion object {
		private const val KEY_COUNTRY_CODE = "KEY_COUNTRY_CODE"

		/**
		 * When countryCode is null, no arguments bundle is set, and both getters then return null.
		 */
		fun newInstance(countryCode: String? = null): CountryListFragment {
			val fragment = CountryListFragment()
			countryCode?.let {
				val bundle = Bundle()
				bundle.putString(KEY_COUNTRY_CODE, it)

				fragment.arguments = bundle
			}
			return fragment
		}

		private fun getCountryCodeArgument(bundle: Bundle?): String? {
			return bundle?.getString(KEY_COUNTRY_CODE)
		}
	}

	/**
	 * Only the item's dialCode is passed on; the position and view are not used.
	 */
	override fun onItemClick(item: DialCode, position: Int, view: android.view.View) {
		closeScreenWithResult(item.dialCode)
	}

	/**
	 * The header and the list are the views returned for hiding during the transition.
	 */
	override fun provideViewsForTransitionHide(): List<ViewGroup> {
		return listOf(llCountryListHeader, rvCountryList)
	}

	override fun providePresenter(): CountryListPresenter {
		return presenter
	}

	override fun provideView(): CountryListFragment {
		return this
	}
}
