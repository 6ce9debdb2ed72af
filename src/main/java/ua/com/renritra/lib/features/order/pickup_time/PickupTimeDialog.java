/*
 * Lets the user choose when an order is picked up: either now, or at a date and time no more than
 * 30 days ahead. getInstance stores the previous pickup time in the arguments. fillViews seeds the
 * calendar, the time picker and the summary texts from the time it reads out of its bundle.
 * setViewListeners and the annotated handlers keep the date, the time and the summary texts in
 * step as the user works the dialog. The now checkbox decides what accept reports: -1 for now, or
 * the epoch milliseconds of the chosen day combined with the picker time, once that is at least 14
 * minutes ahead.
 */
package ua.com.renritra.lib.features.order.pickup_time;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerView;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import java.io.Serializable;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import ua.com.evrivel.internal.cz;
import ua.com.evrivel.internal.wm;
import ua.com.evrivel.internal.yi;
import ua.com.evrivel.internal.yj;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.dialogues.BaseDialogFragment;
import ua.com.renritra.lib.features.shared.dialogues.DialogAction;
import ua.com.renritra.lib.features.shared.formatters.TimeFormatter;

/**
 * Dialog fragment whose views are filled into the bound fields below before fillViews and the
 * handlers use them.
 */
public class PickupTimeDialog extends BaseDialogFragment {

    /**
     * Bundle key for the previous pickup time in epoch milliseconds; fillViews treats 0 as unset.
     */
    public static final String PICKUP_TIME = "PICKUP_TIME";

    @BindView(R.id.cb_date)
    CheckBox ctvDate;
    @BindView(R.id.calendar)
    MaterialCalendarView calendar;
    @BindView(R.id.time)
    TimePickerView timePicker;
    @BindView(R.id.cb_now)
    CheckBox cbNow;
    @BindView(R.id.tv_hold_date)
    TextView tvHoldDate;
    @BindView(R.id.tv_hold_time)
    TextView tvHoldTime;
    @BindView(R.id.hold_container)
    LinearLayout holdContainer;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Builds the dialog from the base class bundle carrying the id, with the previous pickup time
     * added under PICKUP_TIME.
     */
    public static PickupTimeDialog getInstance(Serializable id, long pickupTime) {
        Bundle bundle = getBundleWithId(id);
        bundle.putLong(PICKUP_TIME, pickupTime);
        PickupTimeDialog dialog = new PickupTimeDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_order_pickup_time;
    }

    @Override
    protected void fillViews(Bundle savedInstanceState) {
        ivIcon.setImageResource(R.drawable.ic_time_toolbar_blue_24dp);
        tvTitle.setText(R.string.order_pickup_time_when_to_go);
        // A missing key reads as 0, which the check below treats the same as no stored time.
        long pickupTime = savedInstanceState.getLong(PICKUP_TIME);

        Calendar toBeSelected = Calendar.getInstance();
        toBeSelected.add(Calendar.MINUTE, 15);
        // A stored time is used only if it is later than now plus 15 minutes. At 12:00, a stored
        // 13:00 is shown and now is unchecked. A stored 12:10 falls back to 12:15 and leaves the
        // now checkbox as it is.
        if (pickupTime != 0 && pickupTime > toBeSelected.getTimeInMillis()) {
            toBeSelected.setTimeInMillis(pickupTime);
            cbNow.setChecked(false);
        } else {
            // With the default time, the selection uses the gray colour, the same colour now()
            // applies while now is checked.
            calendar.setSelectionColor(cz.c(getContext(), R.color.gray_all));
        }

        calendar.setTopbarVisible(false);
        calendar.setCurrentDate(toBeSelected);
        calendar.setSelectedDate(toBeSelected);

        // Dates more than 30 days after today cannot be selected.
        Calendar max = Calendar.getInstance();
        max.add(Calendar.DAY_OF_YEAR, 30);
        calendar.setMaximumDate(max);

        // The date texts, the time summary and the picker's starting time all come from the same
        // toBeSelected value, so they agree when the dialog opens.
        setDate(TimeFormatter.formatAsCalendarDate(toBeSelected.getTimeInMillis()));
        tvHoldTime.setText(TimeFormatter.formatAsTime(TimeUnit.MILLISECONDS.toSeconds(toBeSelected.getTimeInMillis()), getContext()));
        timePicker.setmInitialTime(new Timepoint(toBeSelected.get(Calendar.HOUR_OF_DAY), toBeSelected.get(Calendar.MINUTE)));

        // Минимальная дата календаря - на одну минуту раньше выбранного времени.
        toBeSelected.add(Calendar.MINUTE, -1);
        calendar.setMinimumDate(toBeSelected);
    }

    @Override
    protected void setViewListeners() {
        calendar.setOnDateChangedListener(new wm() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                // Picking a date while now is checked still updates the date texts, but also warns
                // that now must be unchecked first.
                if (cbNow.isChecked()) {
                    showWarning();
                }
                setDate(TimeFormatter.formatAsCalendarDate(date.f().getTimeInMillis()));
            }
        });

        timePicker.setOnTimeSetListener(new yj() {
            @Override
            public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {
                // Only the time summary changes here; accept reads the calendar day separately.
                setTime(hourOfDay, minute);
            }
        });

        timePicker.setTimePickerClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Touching the time picker unchecks the date checkbox and hides the calendar.
                uncheckCalendar();
            }
        });
    }

    private void setDate(String date) {
        ctvDate.setText(date);
        tvHoldDate.setText(date);
    }

    private void setTime(int hour, int minute) {
        // Passes seconds since midnight: 9:30 gives 9*3600 + 30*60 = 34200. fillViews instead
        // passes epoch seconds to the same formatter.
        tvHoldTime.setText(TimeFormatter.formatAsTime(TimeUnit.HOURS.toSeconds(hour) + TimeUnit.MINUTES.toSeconds(minute), getContext()));
    }

    private void uncheckCalendar() {
        // Unchecking triggers date(false), which changes nothing; the calendar is hidden below
        // either way.
        if (ctvDate.isChecked()) {
            ctvDate.setChecked(false);
        }

        calendar.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_accept)
    void accept() {
        if (cbNow.isChecked()) {
            // While now is checked, the result is -1 instead of a timestamp.
            onDialogResult(dialogId, new DialogAction(-1l));
        } else {
            Timepoint timepoint = timePicker.getTime();
            // Takes the calendar's selected day and replaces its hour and minute fields with
            // values read from the picker's time.
            Calendar selected = calendar.getSelectedDate().f();
            selected.set(Calendar.HOUR_OF_DAY, timepoint.a());
            selected.set(Calendar.MINUTE, timepoint.b());

            // Если выбранное время слишком близко к текущему,
            // принудительно сдвигаем время пикапа вперёд.
            Calendar tenBefore = Calendar.getInstance();
            // The threshold is now plus 14 minutes. At 12:00, a choice of 12:10 is below 12:14, so
            // no result is sent. The calendar minimum moves to 12:14, the picker resets to 12:15,
            // and the user must accept again.
            tenBefore.add(Calendar.MINUTE, 14);
            if (selected.getTimeInMillis() < tenBefore.getTimeInMillis()) {
                calendar.setMinimumDate(tenBefore);
                tenBefore.add(Calendar.MINUTE, 1);
                timePicker.setmInitialTime(new Timepoint(tenBefore.get(Calendar.HOUR_OF_DAY), tenBefore.get(Calendar.MINUTE)));
            } else {
                // Reached only for times at least 14 minutes ahead; the result is their epoch
                // milliseconds.
                onDialogResult(dialogId, new DialogAction(selected.getTimeInMillis()));
            }
        }
    }

    @OnCheckedChanged(R.id.cb_date)
    void date(boolean isChecked) {
        // Unchecking does nothing here; in this class the calendar is hidden only by
        // uncheckCalendar.
        if (isChecked) {
            yi.a(ctvDate, 0.85f, 1.1f).start();
            calendar.setVisibility(View.VISIBLE);
        }
    }

    @OnCheckedChanged(R.id.cb_now)
    void now(boolean isChecked) {
        // Checking now reveals the calendar; unchecking leaves its visibility unchanged.
        if (isChecked) {
            calendar.setVisibility(View.VISIBLE);
        }

        // The summary container is visible only while now is checked. The selection colour is gray
        // in that state and blue otherwise.
        holdContainer.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        calendar.setSelectionColor(isChecked ? getContext().getResources().getColor(R.color.gray_all) : getContext().getResources().getColor(R.color.blue_all));
    }

    @OnClick(R.id.hold_container)
    void clickHoldContainer() {
        showWarning();
    }

    private void showWarning() {
        Toast.makeText(getContext(), R.string.order_pickup_time_uncheck_now, Toast.LENGTH_SHORT).show();
    }
}
