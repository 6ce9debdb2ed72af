/*
 * A horizontal strip of product tiles with an adaptive layout. setProducts stores the list, sizes
 * the RecyclerView for its count, and shows or hides the layout while recording the state. Items
 * reach the adapter only when submitProducts is called. The nested ListAdapter diffs rows by
 * product id. Each row sizes itself from the adapter's current count and picks a motion state for
 * one, two or more items. It also chooses its image and text color by availability. Clicks go
 * through a weakly held interactor: donate products call the placeholder handler and all others
 * the product handler. The holiday resource helper must be set before the first bind.
 */
package ua.com.renritra.view.home.design.superapp.product

import app.di.ViewIds
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import go.ProductsInteractor
import java.lang.ref.WeakReference
import app.holiday.HolidayResourceHelper
import li.ContextStrings
import app.order.ui.SuperappProduct
import app.order.ui.ProductData
import app.order.ui.isDonate
import app.ui.ext.getDimenPixelSize
import app.ui.ext.hide
import ua.com.renritra.uicomponents.util.view.setTextColorRes
import app.ui.ext.show
import ui.animation.hideWithAlpha
import callback.api.BaseLayoutView
import ua.com.renritra.R

class ProductsLayout : BaseLayoutView {

    /**
     * Kept apart from the adapter's currentList until submitProducts pushes it.
     */
    private var products: List<ProductData> = emptyList()
    private lateinit var adapter: ProductsAdapter
    private lateinit var interactorRef: WeakReference<ProductsInteractor>
    override fun getLayoutResId(): Int = R.layout.layout_superapp_container_products

    /**
     * Changes only in setProducts and can be read from outside.
     */
    var productViewState: ProductViewState = ProductViewState.HIDE
        private set

    /**
     * A font scale above 1.0 selects the taller scale-height dimension so that enlarged text fits.
     */
    private val multiProductHeight get() = when {
        resources.configuration.fontScale > 1.0f -> dimen(R.dimen.superapp_multi_product_scale_height)
        else -> dimen(R.dimen.superapp_multi_product_height)
    }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : super(context, attrs, defStyle)

    /**
     * The adapter is created here, so calling refreshProducts, submitProducts or
     * setHolidayResourceHelper before inflation finishes hits an uninitialized lateinit.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        adapter = ProductsAdapter(
            context,
            onClickListener = { product -> handleProductClick(product) }
        )
        findViewById<RecyclerView>(ViewIds.R2).run {
            layoutManager = LinearLayoutManager(this@ProductsLayout.context, RecyclerView.HORIZONTAL, false)
            // Nested scrolling is turned off so the horizontal list does not take part in a
            // parent's nested scroll.
            isNestedScrollingEnabled = false
            adapter = this@ProductsLayout.adapter
        }
    }

    /**
     * Height uses the multi-product dimension for more than two products and the single-product
     * dimension otherwise. The vertical margins are kept.
     */
    private fun updateLayoutParams(products: List<ProductData>) {
        findViewById<RecyclerView>(ViewIds.R2).apply {
            (layoutParams as FrameLayout.LayoutParams).let { lParams ->
                lParams.height = if (products.size > 2) multiProductHeight else dimen(R.dimen.superapp_single_product_height)
                // Side margin is double_dimen minus the per-count tile margin. For example, 5
                // products subtract post_min_dimen, while 3, 4 or any other count, including 0,
                // subtract min_dimen.
                val minMargin = dimen(R.dimen.double_dimen) - dimen(marginFor(products.size))
                lParams.setMargins(minMargin, lParams.topMargin, minMargin, lParams.bottomMargin)
                // Reassigning layoutParams is what makes the view take the changed height and
                // margins.
                layoutParams = lParams
            }
        }
    }

    /**
     * The click is dropped if the interactor was never set to a live object or has been collected.
     */
    private fun handleProductClick(product: SuperappProduct) {
        interactorRef.get()?.also {
            if (product.isDonate()) it.onPlaceholderClicked() else it.onProductClicked(product)
        }
    }

    fun setProducts(products: List<ProductData>) {
        this.products = products
        this.updateLayoutParams(products)
        // This runs even for an empty list, so the sizing above still happens before the layout
        // hides. An empty list fades to GONE, and a non-empty one is shown.
        productViewState = if (products.isNotEmpty()) {
            show()
            ProductViewState.SHOW
        } else {
            hideWithAlpha(false, View.GONE, 1.0f)
            ProductViewState.HIDE
        }
    }

    /**
     * Resubmits a copy in which donate items lose the new label. Their contents then differ, so
     * only those rows rebind with the plain heart.
     */
    fun refreshProducts() {
        adapter.resetHighlights()
    }

    /**
     * ListAdapter diffs against the current list off the main thread before applying changes.
     */
    fun submitProducts() {
        adapter.submitList(products)
    }

    fun setHolidayResourceHelper(holidayResourceHelper: HolidayResourceHelper) {
        adapter.setHolidayResourceHelper(holidayResourceHelper)
    }

    fun setInteractor(interactor: ProductsInteractor) {
        interactorRef = WeakReference(interactor)
    }

    class ProductsAdapter(
        val context: Context,
        val onClickListener: (SuperappProduct) -> Unit
    ) : ListAdapter<ProductData, ProductsAdapter.ProductViewHolder>(ProductDiffCallback()) {

        /**
         * bind reads this helper, so it must be assigned before any row is bound.
         */
        private lateinit var holidayResourceHelper: HolidayResourceHelper

        fun resetHighlights() {
            submitList(currentList.map {
                when {
                    it.product.isDonate() -> it.copy(isNeedShowNewLabel = false)
                    else -> it
                }
            })
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
            val view = LayoutInflater.from(context).inflate(
                R.layout.layout_superapp_product_item,
                parent,
                false
            )
            return ProductViewHolder(view, parent)
        }

        override fun getItemCount(): Int = currentList.size

        override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
            holder.bind(currentList[position])
        }

        fun setHolidayResourceHelper(helper: HolidayResourceHelper) {
            holidayResourceHelper = helper
        }

        /**
         * Inner so that rows can read the adapter's currentList and helper.
         */
        inner class ProductViewHolder(
            val view: View,
            val parentView: ViewGroup
        ) : RecyclerView.ViewHolder(view) {

            /**
             * Used only for donate products, where the new-label flag picks the marked heart.
             */
            private fun setHeartIcon(productData: ProductData) = when {
                productData.isNeedShowNewLabel -> itemView.findViewById<ImageView>(ViewIds.q1).setImageResource(R.drawable.ic_heart_ukraine_new)
                else -> itemView.findViewById<ImageView>(ViewIds.q1).setImageResource(R.drawable.ic_heart_ukraine)
            }

            private fun bindDescription(product: SuperappProduct) {
                val productDescription = getTitleText(product)
                if (productDescription.isNotEmpty()) {
                    itemView.findViewById<TextView>(ViewIds.M6).apply {
                        text = productDescription
                        show()
                    }
                }
            }

            private fun getTitleText(product: SuperappProduct) =
                ContextStrings.get(context, holidayResourceHelper.getClassWeight(product.productType))

            fun bind(productData: ProductData) {
                val product = productData.product
                applyLayoutSizes()
                // A count of 1 uses state one and shows the description, and 2 uses state two. Any
                // other count, such as 3 to 5, uses multi, and those states hide the description.
                when (currentList.size) {
                    2 -> {
                        itemView.findViewById<MotionLayout>(ViewIds.R).transitionToState(R.id.two)
                        hideDescription()
                    }
                    1 -> {
                        itemView.findViewById<MotionLayout>(ViewIds.R).transitionToState(R.id.one)
                        bindDescription(product)
                    }
                    else -> {
                        itemView.findViewById<MotionLayout>(ViewIds.R).transitionToState(R.id.multi)
                        hideDescription()
                    }
                }
                // Available products get normal text and the max-class image, which may be null.
                // Unavailable ones get hint-colored text and the minimum-class image.
                val imageRes = when {
                    product.availability.isAvailable -> {
                        itemView.findViewById<TextView>(ViewIds.N6).setTextColorRes(R.color.uk_text)
                        holidayResourceHelper.getClassMaxOrNull(product.productType)
                    }
                    else -> {
                        itemView.findViewById<TextView>(ViewIds.N6).setTextColorRes(R.color.uk_hint)
                        holidayResourceHelper.getClassMinimum(product.productType)
                    }
                }
                itemView.findViewById<TextView>(ViewIds.N6).text =
                    ContextStrings.get(context, holidayResourceHelper.getClassFactor(product.productType))

                // A null image leaves whatever image the view already had.
                if (imageRes != null) {
                    itemView.findViewById<ImageView>(ViewIds.q1).setImageResource(imageRes)
                }

                itemView.setOnClickListener { onClickListener(product) }
                // For donate products the heart replaces the image set above.
                if (product.isDonate()) {
                    setHeartIcon(productData)
                }
            }

            /**
             * Example: a parent 1000px wide with 4 items gives 250px tiles, min_dimen side padding
             * and body_text_size text.
             */
            private fun applyLayoutSizes() {
                val count = currentList.size
                val margin = context.getDimenPixelSize(marginFor(count))
                val textSize = context.getDimenPixelSize(textSizeFor(count))
                itemView.layoutParams = (itemView.layoutParams as RecyclerView.LayoutParams).apply {
                    // bind only runs for an existing position, so the count is at least one here.
                    width = parentView.width / count
                    itemView.setPadding(margin, itemView.paddingTop, margin, itemView.paddingBottom)
                }
                itemView.findViewById<TextView>(ViewIds.N6).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            }

            private fun hideDescription() {
                itemView.findViewById<TextView>(ViewIds.M6).hide()
            }
        }
    }

    private fun dimen(id: Int) = context.getDimenPixelSize(id)

    private class ProductDiffCallback : DiffUtil.ItemCallback<ProductData>() {

        // Identity is the product id, and content uses ProductData equality. A flag change such as
        // the new label therefore counts as changed content.
        override fun areItemsTheSame(oldItem: ProductData, newItem: ProductData): Boolean {
            return oldItem.product.id == newItem.product.id
        }

        override fun areContentsTheSame(oldItem: ProductData, newItem: ProductData): Boolean {
            return oldItem == newItem
        }
    }

    enum class ProductViewState { SHOW, HIDE }

    companion object {
        /**
         * Maps a product count to a text size, and counts that are not listed fall back to
         * main_text_size.
         */
        private val textSizeByCount = hashMapOf(
            1 to R.dimen.main_text_size,
            2 to R.dimen.superapp_product_title_two_text_size,
            3 to R.dimen.main_text_size,
            4 to R.dimen.body_text_size,
            5 to R.dimen.buble_map_text_size
        )
        /**
         * Counts 1 and 2, and counts above 5, are not listed and fall back to min_dimen through
         * marginFor.
         */
        private val marginByCount = hashMapOf(
            3 to R.dimen.min_dimen,
            4 to R.dimen.min_dimen,
            5 to R.dimen.post_min_dimen
        )

        /**
         * The argument is a list size, not a position.
         */
        private fun marginFor(index: Int) = marginByCount[index] ?: R.dimen.min_dimen
        private fun textSizeFor(index: Int) = textSizeByCount[index] ?: R.dimen.main_text_size
    }
}
