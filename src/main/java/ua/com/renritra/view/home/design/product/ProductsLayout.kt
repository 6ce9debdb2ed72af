/*
 * Shows a horizontal row of product tiles whose list height, side margins, tile width, padding and
 * title size depend on how many products there are. setProducts stores the list, resizes the
 * RecyclerView and shows or hides this view, but the adapter receives the list only when
 * submitProducts is called. ProductAdapter binds each ProductData and picks a MotionLayout state
 * from the list size. It takes titles, descriptions and icons from a HolidayResourceHelper, which
 * must be set before any binding. Tile clicks return through handleProductClick to a weakly held
 * ProductInteractor, split into donate clicks and ordinary product clicks.
 */
package ua.com.renritra.view.home.design.product

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ProductInteractor
import app.di.ViewIds
import app.holiday.HolidayResourceHelper
import app.localization.getLocalizedString
import app.order.ui.ProductData
import app.order.ui.SuperappProduct
import app.order.ui.isDonate
import ui.animation.hideWithAlpha
import app.ui.ext.getDimenPixelSize
import app.ui.ext.hide
import app.ui.ext.setTextColorResource
import app.ui.ext.show
import callback.api.BaseLayoutView
import ua.com.renritra.R
import java.lang.ref.WeakReference

@StabilityInferred(parameters = 0)
class ProductsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseLayoutView(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Maps the product count to a dimension resource that serves as each tile's horizontal
         * padding. The same resource is subtracted from double_dimen to get the list's side
         * margins.
         */
        private val marginByCount =
            HashMap(
                mapOf(
                    5 to R.dimen.post_min_dimen,
                    4 to R.dimen.min_dimen,
                    3 to R.dimen.min_dimen,
                ),
            )
        /**
         * Maps the product count to the title text size; counts above five or zero fall back in
         * textSizeFor.
         */
        private val fontSizeByCount =
            HashMap(
                mapOf(
                    5 to R.dimen.buble_map_text_size,
                    4 to R.dimen.body_text_size,
                    3 to R.dimen.main_text_size,
                    2 to R.dimen.superapp_product_title_two_text_size,
                    1 to R.dimen.main_text_size,
                ),
            )

        /**
         * Counts missing from the map fall back to min_dimen; for example, 2 products is not a
         * key, so paddingFor(2) gives min_dimen.
         */
        private fun paddingFor(count: Int): Int = marginByCount[count] ?: R.dimen.min_dimen

        private fun textSizeFor(count: Int): Int = fontSizeByCount[count] ?: R.dimen.main_text_size

        /**
         * Reading interactor throws if setInteractor was never called, because it is lateinit. If
         * the referenced interactor has been collected, get() returns null and the click is
         * dropped.
         */
        private fun ProductsLayout.handleProductClick(product: SuperappProduct) {
            if (product.isDonate()) {
                interactor.get()?.onDonateClick()
            } else {
                interactor.get()?.onProductClick(product)
            }
        }

        /**
         * Side margin = double_dimen minus the count's padding resource. Tiles get that same
         * padding on each side, so while the adapter holds the same list, margin plus the outer
         * tile padding equals double_dimen.
         */
        private fun ProductsLayout.updateListLayout(items: List<ProductData>) {
            val recyclerView = findViewById<RecyclerView>(ViewIds.rvProducts)
            (recyclerView.layoutParams as FrameLayout.LayoutParams).apply {
                height =
                    if (items.size > 2) {
                        multiProductHeight
                    } else {
                        context.getDimenPixelSize(R.dimen.superapp_single_product_height)
                    }
                val doubleMargin = context.getDimenPixelSize(R.dimen.double_dimen)
                val dimenPixelSize =
                    doubleMargin - context.getDimenPixelSize(
                        paddingFor(items.size),
                    )
                setMargins(
                    dimenPixelSize,
                    topMargin,
                    dimenPixelSize,
                    bottomMargin,
                )
            }.also {
                recyclerView.layoutParams = it
            }
        }

        private val ProductsLayout.multiProductHeight: Int
            get() =
                if (resources.configuration.fontScale > 1f) {
                    context.getDimenPixelSize(R.dimen.superapp_multi_product_scale_height)
                } else {
                    context.getDimenPixelSize(R.dimen.superapp_multi_product_height)
                }
    }

    /**
     * Created in onFinishInflate; refreshAdapter, submitProducts and setHolidayResourceHelper
     * throw if they are called before inflation finishes.
     */
    private lateinit var adapter: ProductAdapter
    /**
     * Held weakly, so this view does not keep the interactor alive; the caller must keep its own
     * reference.
     */
    private lateinit var interactor: WeakReference<ProductInteractor>

    /**
     * Last list passed to setProducts, held until submitProducts hands it to the adapter.
     */
    private var products: List<ProductData> = emptyList()
    /**
     * Records whether the last setProducts call showed or hid this view; only this class can
     * change it.
     */
    var productViewState = ViewState.HIDE
        private set

    override fun getLayoutResId(): Int = R.layout.layout_superapp_container_products

    fun setInteractor(interactor: ProductInteractor) {
        this.interactor = WeakReference(interactor)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Built here because the RecyclerView exists only once inflation has finished.
        adapter = ProductAdapter(context) { product -> handleProductClick(product) }
        findViewById<RecyclerView>(ViewIds.rvProducts).apply {
            layoutManager = LinearLayoutManager(this@ProductsLayout.context, RecyclerView.HORIZONTAL, false)
            isNestedScrollingEnabled = false
            adapter = this@ProductsLayout.adapter
        }
    }

    fun refreshAdapter() {
        adapter.refreshItems()
    }

    fun submitProducts() {
        adapter.submitList(products)
    }

    fun setHolidayResourceHelper(helper: HolidayResourceHelper) {
        adapter.setHolidayResourceHelper(helper)
    }

    fun setProducts(items: List<ProductData>) {
        products = items
        // Runs even for an empty list, so the height and margins are updated before the view is
        // hidden.
        updateListLayout(items)
        when {
            items.isNotEmpty() -> {
                show()
                productViewState = ViewState.SHOW
            }
            else -> {
                // An empty list fades this view out instead of showing it.
                hideWithAlpha(false, 8, 1.0f)
                productViewState = ViewState.HIDE
            }
        }
    }

    /**
     * Products adapter
     */

    class ProductAdapter(
        val context: Context,
        val onClickListener: (SuperappProduct) -> Unit,
    ) : ListAdapter<ProductData, ProductAdapter.ProductViewHolder>(ProductDiffCallback()) {
        /**
         * Must be set through setHolidayResourceHelper before the first bind, or binding throws.
         */
        private lateinit var holidaysResourceHelper: HolidayResourceHelper

        inner class ProductViewHolder(
            val view: View,
            val parent: ViewGroup,
        ) : RecyclerView.ViewHolder(view) {
            private fun getDescriptionText(product: SuperappProduct) =
                context.getLocalizedString(holidaysResourceHelper.getClassWeight(product.productType))

            private fun updateHeartIcon(productData: ProductData) {
                if (productData.isNeedShowNewLabel) {
                    itemView.findViewById<ImageView>(ViewIds.ivProductIcon).setImageResource(R.drawable.ic_heart_ukraine_new)
                } else {
                    itemView.findViewById<ImageView>(ViewIds.ivProductIcon).setImageResource(R.drawable.ic_heart_ukraine)
                }
            }

            /**
             * An empty description changes nothing, so the TextView keeps whatever text and
             * visibility it already had.
             */
            private fun bindDescription(product: SuperappProduct) {
                getDescriptionText(product).also { description ->
                    if (description.isNotEmpty()) {
                        itemView.findViewById<TextView>(ViewIds.tvProductDescription).apply {
                            text = description
                            show()
                        }
                    }
                }
            }

            private fun hideDescription() {
                itemView.findViewById<TextView>(ViewIds.tvProductDescription).hide()
            }

            /**
             * Updates the item width, padding and title text size based on the list size
             */
            private fun updateLayout() {
                // Tile width is the parent width divided evenly, e.g. a 900px parent with 3 items
                // gives 300px tiles. bind runs only for existing positions, so the size is at
                // least 1.
                val padding = context.getDimenPixelSize(paddingFor(currentList.size))
                val textSize = context.getDimenPixelSize(textSizeFor(currentList.size))
                (itemView.layoutParams as RecyclerView.LayoutParams)
                    .apply { width = parent.width / currentList.size }
                    .also {
                        itemView.setPadding(padding, itemView.paddingTop, padding, itemView.paddingBottom)
                        itemView.layoutParams = it
                    }
                itemView.findViewById<TextView>(ViewIds.tvProductTitle).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            }

            fun bind(productData: ProductData) {
                val product = productData.product
                updateLayout()
                // Only a single product shows its description; two products and three or more
                // switch to their own MotionLayout states and hide it.
                when (currentList.size) {
                    1 -> itemView.findViewById<MotionLayout>(ViewIds.mlProduct).apply {
                        transitionToState(R.id.one)
                        bindDescription(product)
                    }
                    2 -> itemView.findViewById<MotionLayout>(ViewIds.mlProduct).apply {
                        transitionToState(R.id.two)
                        hideDescription()
                    }
                    else ->
                        itemView.findViewById<MotionLayout>(ViewIds.mlProduct).apply {
                            transitionToState(R.id.multi)
                            hideDescription()
                        }
                }
                // Available products get the normal text colour and the max icon; unavailable ones
                // get the hint colour and the minimum icon.
                val staticImage =
                    if (product.availability.isAvailable) {
                        itemView.findViewById<TextView>(ViewIds.tvProductTitle).setTextColorResource(R.color.uk_text)
                        holidaysResourceHelper.getClassMaxOrNull(product.productType)
                    } else {
                        itemView.findViewById<TextView>(ViewIds.tvProductTitle).setTextColorResource(R.color.uk_hint)
                        holidaysResourceHelper.getClassMinimum(product.productType)
                    }
                itemView
                    .findViewById<TextView>(ViewIds.tvProductTitle)
                    .text = context.getLocalizedString(holidaysResourceHelper.getClassFactor(product.productType))
                // A null icon leaves the ImageView's current image unchanged.
                staticImage?.run { itemView.findViewById<ImageView>(ViewIds.ivProductIcon).setImageResource(this) }
                // The listener is replaced on every bind so that a recycled tile reports its
                // current product.
                itemView.setOnClickListener { onClickListener(product) }
                // Donate products then override the icon with the heart, using the "new" variant
                // while isNeedShowNewLabel is true.
                if (product.isDonate()) {
                    updateHeartIcon(productData)
                }
            }
        }

        /**
         * Clears the new label on donate items and resubmits the list. Because item identity is
         * productType but contents compare by equality, DiffUtil rebinds only those changed tiles.
         */
        fun refreshItems() {
            currentList
                .map {
                    if (it.product.isDonate()) {
                        it.copy(isNeedShowNewLabel = false)
                    } else {
                        it
                    }
                }.let {
                    submitList(it)
                }
        }

        fun setHolidayResourceHelper(helper: HolidayResourceHelper) {
            holidaysResourceHelper = helper
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): ProductViewHolder =
            LayoutInflater
                .from(context)
                .inflate(R.layout.layout_superapp_product_item, parent, false)
                .run { ProductViewHolder(this, parent) }

        /**
         * Reports the size of the list most recently applied through submitList.
         */
        override fun getItemCount(): Int = currentList.size

        override fun onBindViewHolder(
            holder: ProductViewHolder,
            position: Int,
        ) {
            holder.bind(currentList[position])
        }
    }

    enum class ViewState {
        SHOW,
        HIDE,
    }

    private class ProductDiffCallback : DiffUtil.ItemCallback<ProductData>() {
        /**
         * Items with the same productType count as the same item, so duplicates of one type cannot
         * be told apart.
         */
        override fun areItemsTheSame(
            oldItem: ProductData,
            newItem: ProductData,
        ): Boolean = oldItem.product.productType == newItem.product.productType

        /**
         * Any field difference, such as isNeedShowNewLabel, marks the item as changed and triggers
         * a rebind.
         */
        override fun areContentsTheSame(
            oldItem: ProductData,
            newItem: ProductData,
        ): Boolean = oldItem == newItem
    }
}
