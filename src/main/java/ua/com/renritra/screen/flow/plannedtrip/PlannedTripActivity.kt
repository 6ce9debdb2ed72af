/*
 * Lets the user either order a trip now or schedule it on one of seven day tabs at a chosen time.
 * Clicks are passed to the presenter, and the presenter drives the screen back through the
 * PlannedTripView methods. The presenter's orderDate is the shared state: when it is null the
 * screen treats the order as "now" and dims the day tabs. In onCreate the cells and tabs are built
 * before the presenter receives the restored date, because showPlannedTripDays looks tabs up by
 * position.
 */
package ua.com.renritra.screen.flow.plannedtrip

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.doOnPreDraw
import app.intent.orderTime
import app.intent.putOrderTime
import app.layout.applyTextLinePolicy
import app.layout.contentView
import app.localization.getLocalizedString as localizedString
import ua.com.renritra.util.hideKeyboard as hideSoftKeyboard
import app.mapping.twoDigits
import ua.com.renritra.models.UIPlannedTripDay as PlannedTripDay
import app.ui.ext.addOnTabSelected
import app.ui.ext.dpToPx
import app.ui.ext.inflateView
import app.ui.ext.invisible
import app.ui.ext.setTabIndicatorColorRes
import app.ui.ext.setTextColorFromContext
import app.ui.ext.show
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.main.activity_planned_trip.*
import org.kodein.di.generic.instance
import order.planning.PlannedTripPresenter
import planning.PlannedTripView
import order.planning.TripDaysView
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TitleCellView
import ui.BasePresenterActivity
import java.util.Date
import java.util.HashMap

class PlannedTripActivity : BasePresenterActivity<TripDaysView, PlannedTripView>(R.layout.activity_planned_trip),
    PlannedTripView {
    private val presenter: PlannedTripPresenter by instance()
    /**
     * Clicks go through the base class's currentPresenter. Order-date reads go to the injected
     * presenter, which createPresenter hands to the base class.
     */
    private val basePresenter get() = currentPresenter

    private lateinit var ivPlannedTimeNowIcon: ImageView
    private lateinit var ivPlannedTimeScheduleIcon: ImageView
    private lateinit var tvPlannedTime: TextView
    /**
     * Filled by showPlannedTripDays and read by the tab-selected listener and by
     * updateDayTabColors. A tab with no entry here does nothing when selected.
     */
    private val tabToDayMap = HashMap<TabLayout.Tab, PlannedTripDay>()

    /**
     * Wraps a day tab's custom view. The !! calls throw if item_planned_trip_day_tab lacks either
     * id.
     */
    class DayViewHolder(itemView: View) {
        val dayNumber: TextView = itemView.findViewById<TextView>(R.id.tvDayNumber)!!
        val dayName: TextView = itemView.findViewById<TextView>(R.id.tvDayName)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        llPlannedTripRoot.transitionName = getString(R.string.transition_planned_trip_root)
        btnClose.setOnClickListener { onBackPressed() }
        btDone.setOnClickListener { basePresenter.onSubmitClicked() }
        btDone.show()
        setupNowCell()
        setupScheduleCell()
        setupDayTabs()
        setupOrderTimeCell()
        setupButtons()
        tmNow.contentView.setOnClickListener { selectNow() }
        tmPlannedTime.contentView.setOnClickListener { selectSchedule() }
        tmOrderTime.contentView.setOnClickListener { requestOrderTime() }
        // Called last so that the tabs and cells already exist when the presenter responds to the
        // restored date.
        basePresenter.setOrderDate(readSelectedDate(savedInstanceState))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores whatever orderDate holds, including null, so that readSelectedDate can restore it
        // after the activity is recreated.
        outState.orderTime = presenter.orderDate
        super.onSaveInstanceState(outState)
    }

    override fun showPlannedTripDays(days: List<PlannedTripDay>, selectedDay: PlannedTripDay) {
        tabToDayMap.clear()
        for ((position, day) in days.withIndex()) {
            // Only seven tabs are created in setupDayTabs, so a list of more than seven days makes
            // this !! throw.
            val tab = tlPlannedDays.getTabAt(position)!!
            val isSelected = day == selectedDay
            tabToDayMap[tab] = day
            val holder = DayViewHolder(tab.customView!!)
            with(day) {
                holder.run {
                    dayName.text = nameOfDay
                    // The loop variable day hides the day property inside with(day), so the
                    // property is reached through this@with.
                    dayNumber.text = this@with.day.toString()
                    applyDayColor(isSelected, dayNumber, dayName)
                }
            }
            if (isSelected) {
                // The selection is deferred until just before the next draw, so it runs after the
                // tab layout has been laid out.
                tlPlannedDays.doOnPreDraw {
                    tab.select()
                }
            }
        }
    }

    override fun showTimePicker(hours: Int, minutes: Int) {
        // The final true turns on the 24-hour view. The chosen time goes to timeSetListener.
        TimePickerDialog(this, timeSetListener, hours, minutes, true).show()
    }

    override fun createPresenter(): PlannedTripPresenter = presenter

    override fun provideView(): PlannedTripView = this

    override fun close() {
        onBackPressed()
    }

    override fun hideKeyboard() {
        hideSoftKeyboard()
    }

    override fun showOrderTimeError() {
        showMessage(getString(R.string.error_order_time_min_time))
    }

    override fun showScheduleSelected() {
        ivPlannedTimeNowIcon.invisible()
        ivPlannedTimeScheduleIcon.show()
        tvPlannedTime.setTextColorFromContext(R.color.uk_text)
        highlightDayTabs()
        updateDayTabColors()
        setButtonsEnabled(true)
    }

    private fun updateDayTabColors() {
        // Reads tab.isSelected instead of the stored day, so the colours follow the TabLayout's
        // current selection.
        for ((tab, _) in tabToDayMap) {
            val dayNumber = tab.customView?.findViewById<TextView>(R.id.tvDayNumber)
            val dayName = tab.customView?.findViewById<TextView>(R.id.tvDayName)
            val isSelected = tab.isSelected
            applyDayColor(isSelected, dayNumber, dayName)
        }
    }

    // Without a chosen order date every day is shown one step dimmer
    private fun applyDayColor(isSelected: Boolean, dayNumber: TextView?, dayName: TextView?) {
        // Selected tab: uk_text if a date is set, uk_subtitle if not. Unselected tab: uk_subtitle
        // if a date is set, uk_disabled_text if not.
        if (isSelected) {
            if (presenter.orderDate == null) {
                dayNumber?.setTextColorFromContext(R.color.uk_subtitle)
                dayName?.setTextColorFromContext(R.color.uk_subtitle)
            } else {
                dayNumber?.setTextColorFromContext(R.color.uk_text)
                dayName?.setTextColorFromContext(R.color.uk_text)
            }
        } else if (presenter.orderDate == null) {
            dayNumber?.setTextColorFromContext(R.color.uk_disabled_text)
            dayName?.setTextColorFromContext(R.color.uk_disabled_text)
        } else {
            dayNumber?.setTextColorFromContext(R.color.uk_subtitle)
            dayName?.setTextColorFromContext(R.color.uk_subtitle)
        }
    }

    override fun showNowSelected() {
        ivPlannedTimeNowIcon.show()
        ivPlannedTimeScheduleIcon.invisible()
        tvPlannedTime.setTextColorFromContext(R.color.uk_subtitle)
        resetDayTabs()
        updateDayTabColors()
        setButtonsEnabled(false)
    }

    override fun showOrderTime(hours: Int, minutes: Int) {
        // The format string is filled with the hours first and the minutes second, each passed
        // through twoDigits.
        tvPlannedTime.text = String.format(
            getString(R.string.format_order_time),
            hours.twoDigits(),
            minutes.twoDigits()
        )
    }

    private fun requestOrderTime() {
        basePresenter.showSelectedTime()
    }

    private fun selectDay(plannedTripDay: PlannedTripDay) {
        basePresenter.onDaySelected(plannedTripDay)
    }

    private fun selectNow() {
        // The date is cleared first so that updateDayTabColors, called inside showNowSelected,
        // sees a null orderDate and applies the dimmed colours.
        basePresenter.clearOrderDate()
        showNowSelected()
    }

    private fun selectSchedule() {
        // The date is refreshed before redrawing, so the tab colours reflect the refreshed
        // orderDate.
        basePresenter.refreshOrderDate()
        showScheduleSelected()
    }

    private fun highlightDayTabs() {
        tlPlannedDays.setTabIndicatorColorRes(R.color.blue)
    }

    private fun resetDayTabs() {
        tlPlannedDays.setTabIndicatorColorRes(R.color.uk_subtitle)
    }

    private fun setupNowCell() {
        tmNow.run {
            resetBlocks()
            mainBlock = TextCellView(context).apply {
                text = localizedString(R.string.orders_early)
                applyTextLinePolicy()
            }
            rightBlock = IconCellBlock(context, R.drawable.ic_check)
            // Keeps the check icon's image view. showNowSelected and showScheduleSelected toggle
            // it, so this must run before either of them.
            ivPlannedTimeNowIcon = (rightBlock as IconCellBlock).imageView
        }
    }

    private fun setupScheduleCell() {
        tmPlannedTime.run {
            resetBlocks()
            mainBlock = TextCellView(context).apply {
                text = localizedString(R.string.orders_schedule)
                applyTextLinePolicy()
            }
            rightBlock = IconCellBlock(context, R.drawable.ic_check)
            // Same as the now cell. Only one of the two check icons is visible at a time.
            ivPlannedTimeScheduleIcon = (rightBlock as IconCellBlock).imageView
        }
    }

    private fun setupDayTabs() {
        tlPlannedDays.run {
            tabMode = TabLayout.MODE_SCROLLABLE
            setSelectedTabIndicatorHeight(dpToPx(5f, this@PlannedTripActivity).toInt())
            // Creates a fixed set of seven tabs, each with the custom day view that DayViewHolder
            // reads.
            1.rangeTo(7).forEach {
                val tab = newTab()
                tab.customView = inflateView(R.layout.item_planned_trip_day_tab)
                addTab(tab)
            }
            // Selecting a tab reports its mapped day to the presenter. Tabs missing from
            // tabToDayMap are ignored.
            addOnTabSelected { tab ->
                tabToDayMap[tab]?.let { selectDay(it) }
            }
        }
    }

    private fun setupOrderTimeCell() {
        tmOrderTime.run {
            resetBlocks()
            mainBlock = TitleCellView(context).apply {
                applyTextLinePolicy()
                textGravity = Gravity.CENTER
                // Captures the title text view so that showOrderTime and the now/schedule colour
                // changes can update it.
                tvPlannedTime = textView
            }
        }
    }

    private fun setupButtons() {
        // These shortcuts shift the time through the presenter. They are enabled only while
        // scheduling is selected.
        btnThirty.setOnClickListener { basePresenter.selectThirtyMinutesLater() }
        bntHour.setOnClickListener { basePresenter.selectOneHourLater() }
    }

    private fun setButtonsEnabled(enabled: Boolean) {
        // Turned on by showScheduleSelected and off by showNowSelected.
        btnThirty.isEnabled = enabled
        bntHour.isEnabled = enabled
    }

    private fun readSelectedDate(savedInstanceState: Bundle?): Date? {
        // Saved state takes priority over the launching intent's extras. If neither exists, or
        // neither holds an order time, the result is null.
        return (savedInstanceState ?: intent.extras)?.orderTime
    }

    /**
     * Created together with the activity and reused by every TimePickerDialog. It forwards the
     * picked hours and minutes to the presenter.
     */
    private val timeSetListener = TimePickerDialog.OnTimeSetListener { _, hours, minutes ->
        basePresenter.onTimeSelected(hours, minutes)
    }
}
