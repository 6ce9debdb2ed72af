/*
 * Shows the details of one promo code passed in as a parcelable argument: its name, a text block
 * with validity, discount size and an optional cap, and two horizontal lists of accepted payment
 * types and product types. newInstance puts the code into the arguments. onViewCreated sets up
 * both lists, then reads the code back and fills the views. The close button and the confirm
 * button both pop the back stack.
 */
package ua.com.renritra.screen.sidebar.wallet.promocodes.info

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.fragment_promocode_info.*

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

import ua.com.renritra.R
import ua.com.renritra.models.UICarClass
import ua.com.renritra.models.wallet.UIPromoCode
import ua.com.renritra.screen.base.BaseFragment
import ua.com.renritra.screen.sidebar.wallet.promocodes.info.payments.PaymentTypesAdapter
import ua.com.renritra.screen.sidebar.wallet.promocodes.info.products.ProductsAdapter
import ua.com.renritra.util.getStringL
import ua.com.renritra.util.setScrollElevationDependency
import ua.com.renritra.view.holiday.HolidaysResourceHelper

class PromocodeInfoFragment : BaseFragment(R.layout.fragment_promocode_info), KodeinAware {

    /**
     * Resolved lazily from the closest Kodein container on first access, which happens when the
     * products adapter is built in onViewCreated.
     */
    private val resourceHelper: HolidaysResourceHelper by instance()

    private val paymentTypesAdapter = PaymentTypesAdapter()

    override val kodein: Kodein by closestKodein()

    /**
     * Created only in initRecyclerViewPromoProducts, and showPromoCode reads it, so the list setup
     * must run first or that access throws.
     */
    private lateinit var productsAdapter: ProductsAdapter

    /**
     * Builds up to three lines: validity with the expiry time, the discount, and the max discount
     * only when max is non-null. Any unit other than "$" takes the percent wording, so price 10
     * with unit "%" gives the label followed by "10 %"; unit "$" formats the price into the
     * currency string instead.
     */
    private fun buildDetailsText(code: UIPromoCode): String {
        return "${getStringL(R.string.promo_validity)} ${code.expiredTime}\n" +
                "${if (code.unit != "$") "${getStringL(R.string.promo_discount_in_size_percent)} ${code.price} ${code.unit} \n"
                else "${getString(R.string.promo_discount_in_size_currency).format(code.price)}\n"}" +
                "${code.max?.let { "${getString(R.string.promo_max_amount_of_discount).format(it)}\n" } ?: ""}"
    }

    private fun initRecyclerViewPromoPaymentTypes() {
        rvPromoPaymentTypes.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        rvPromoPaymentTypes.setHasFixedSize(true)
        rvPromoPaymentTypes.adapter = paymentTypesAdapter
    }

    private fun initRecyclerViewPromoProducts() {
        productsAdapter = ProductsAdapter(resourceHelper)
        rvPromoProducts.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        rvPromoProducts.setHasFixedSize(true)
        rvPromoProducts.adapter = productsAdapter
    }

    private fun close() {
        // When the fragment is detached the manager is null and nothing happens.
        fragmentManager?.popBackStack()
    }

    private fun showPromoCode(code: UIPromoCode) {
        textViewPromoName.text = code.name
        textViewPromoDetails.text = buildDetailsText(code)
        paymentTypesAdapter.updateItems(code.paymentTypes.toList())
        // Each product type is wrapped in a UICarClass so the products adapter can render it.
        productsAdapter.updateItems(code.productTypes.map { UICarClass("", it) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        svPromoInfo.setScrollElevationDependency(llHeader)
        initRecyclerViewPromoPaymentTypes()
        initRecyclerViewPromoProducts()

        ibClose.setOnClickListener { close() }
        btPromoUnderstand.setOnClickListener { close() }

        // Runs after both adapters exist; with no arguments or no stored code, the views keep
        // their layout defaults.
        getPromoCodeFromArguments(arguments)?.apply(::showPromoCode)
    }

    companion object {

        private const val KEY_PROMO_CODE = "KEY_PROMO_CODE"

        private fun getPromoCodeFromArguments(arguments: Bundle?): UIPromoCode? {
            return arguments?.getParcelable(KEY_PROMO_CODE)
        }

        fun newInstance(promoCode: UIPromoCode): PromocodeInfoFragment {
            val fragment = PromocodeInfoFragment()
            fragment.arguments = Bundle(1).apply { putParcelable(KEY_PROMO_CODE, promoCode) }
            return fragment
        }
    }
}
