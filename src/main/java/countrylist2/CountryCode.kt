/*
 * Fragment screen that lists dial codes, lets the user narrow them by typing, and passes the
 * chosen code to the hosting activity. On view creation it sets up the back button, builds the
 * search cell and its text field, attaches the adapter to the list, and then hides the list. The
 * presenter comes from the DI container. It sends the full list through showCountries and filtered
 * lists through showFilteredCountries, and both calls replace the adapter's items. Typed text
 * travels from etQuery through an Rx subscription to the presenter, and a tapped row goes back
 * through DialCodeListener.
 */
package countrylist2

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.ViewIds
import ua.com.renritra.uicomponents.util.cell.makeClearable
import app.localization.LocalizedStrings
import app.ui.ext.hide
import auth3.DialCode
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.disposables.Disposable
import org.kodein.di.generic.instance
import dialcode.DialCodeListener
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.EditTextCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ui.AnimatedTransitionFragment
import ui.recycler.ItemAdapter
import viewutils.setScrollElevationDependency

@StabilityInferred(parameters = 0)
class CountryCode : AnimatedTransitionFragment<CountryListPresenter, CountryListView>(R.layout.fragment_country_list), CountryListView, ItemAdapter.OnItemClickListener<DialCode> {

  private val presenterDelegate: CountryListPresenter by instance()
  /**
   * AdapterFactory creates the adapter the first time the adapter property is read, so setup and
   * the presenter callbacks share one instance.
   */
  private val adapterDelegate = lazy(AdapterFactory)
  /**
   * Set in setupSearchBlock; subscribeToQuery must run after that assignment or the lateinit read
   * throws.
   */
  private lateinit var etQuery: EditText
  private var searchDisposable: Disposable? = null

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    requireView().findViewById<ImageButton>(ViewIds.ibBack).setImageResource(R.drawable.ic_arrow_left)
    requireView().findViewById<ImageButton>(ViewIds.ibBack).setOnClickListener { view -> onBackClick(view) }

    // Search setup comes before the list setup, but both run only once the view exists, because
    // each uses requireView.
    setupSearchBlock()
    setupRecyclerView()
    requireView().findViewById<View>(ViewIds.rvCountryList).hide()
  }

  override fun setEnterTransition(transition: Any?) {
    attachTransitionListener(transition)
    super.setEnterTransition(transition)
  }

  override fun getFragment(): CountryCode = this

  override fun getExitViews(): List<ViewGroup> {
    return listOf(requireView().findViewById<ViewGroup>(ViewIds.llCountryListHeader), requireView().findViewById<ViewGroup>(ViewIds.rvCountryList))
  }

  /**
   * currentCodeIndex is 0 when the presenter finds no matching code, so the list stays at the top.
   */
  override fun showCountries(countryCodes: List<DialCode>, currentCodeIndex: Int) {
    adapter.resetItems(countryCodes)
    requireView().findViewById<RecyclerView>(ViewIds.rvCountryList).scrollToPosition(currentCodeIndex)
  }

  override fun showFilteredCountries(countryCodes: List<DialCode>) {
    adapter.resetItems(countryCodes)
  }

  /**
   * Only the dial code string goes to the activity, not the whole DialCode.
   */
  override fun onItemClick(item: DialCode, position: Int, view: View) {
    returnResult(item.dialCode)
  }

  override val presenter: CountryListPresenter
    get() = presenterDelegate

  override fun createPresenter(): CountryListPresenter = presenterDelegate

  override fun createView(): CountryListView = this

  /**
   * This is null when newInstance received null, because no arguments bundle is set in that case.
   */
  override val countryCodeArgument: String?
    get() = getCountryCodeFrom(arguments)

  /**
   * The safe cast means a host activity that is missing or does not implement DialCodeListener
   * receives nothing.
   */
  fun returnResult(result: String) {
    (activity as? DialCodeListener)?.onDialCodeSelected(result)
  }

  private fun onBackClick(view: View) {
    finishWithAnimation()
  }

  private fun setupRecyclerView() {
    adapter.setClickListener(this)
    requireView().findViewById<RecyclerView>(ViewIds.rvCountryList).run {
      layoutManager = LinearLayoutManager(requiredContext)
      adapter = this@CountryCode.adapter
      setScrollElevationDependency(requireView().findViewById<View>(ViewIds.llCountryListHeader))
    }
  }

  private val adapter: CountryListAdapter
    get() = adapterDelegate.value

  private fun setupSearchBlock() {
    val searchBlock = requireView().findViewById<TripleModuleCellView>(ViewIds.cellSearch)
    searchBlock.hideDivider()
    searchBlock.setLeftBlock(IconCellBlock(searchBlock.context, R.drawable.ic_search))
    // The edit cell is built in code, its inner EditText is kept as etQuery, and the cell becomes
    // the main block of the search row.
    EditTextCellView(requiredContext).run {
      hint = LocalizedStrings.getScreenString(this@CountryCode, R.string.addresses_your_country)
      etQuery = editText
      makeClearable()
      searchBlock.setMainBlock(this)
    }
    subscribeToQuery()
  }

  private fun subscribeToQuery() {
    // skipInitialValue stops the presenter from getting the text that is already present when the
    // subscription starts. Each later change goes through as a String, and errors go to showError.
    // The subscription is also added to the view disposables.
    searchDisposable = etQuery.textChanges()
      .skipInitialValue()
      .map { it.toString() }
      .subscribe(presenter::onSearchQueryChanged, this::showError)
      .addToViewDisposables()
  }

  /**
   * This is a function object handed to lazy, so it builds exactly one adapter.
   */
  private object AdapterFactory : () -> CountryListAdapter {

    override fun invoke(): CountryListAdapter {
      return CountryListAdapter()
    }
  }

  companion object {

    /**
     * Arguments are set only for a non-null code. Otherwise the presenter falls back to its own
     * default.
     */
    fun newInstance(countryCode: String?): CountryCode {
      val fragment = CountryCode()

      countryCode?.let {
        fragment.arguments = Bundle().apply {
          putString("KEY_COUNTRY_CODE", countryCode)
        }
      }

      return fragment
    }

    private fun getCountryCodeFrom(bundle: Bundle?): String? {
      return bundle?.getString("KEY_COUNTRY_CODE")
    }
  }
}
