/*
 * Connects PickupTimeDialog to its layout. The constructor looks up each required view by id and
 * stores it in the dialog's fields. It attaches listeners that forward the two checkbox changes
 * and the two clicks to date, now, clickHoldContainer and accept. Views that carry listeners are
 * also kept here, so unbind can detach them later. unbind undoes all of this, clearing the
 * dialog's fields and the listeners. It may be called only once, because target is cleared at its
 * end.
 */
package ua.com.renritra.lib.features.order.pickup_time;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.wdullaer.materialdatetimepicker.time.TimePickerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public class PickupTimeDialog_ViewBinding<T extends PickupTimeDialog> implements Unbinder {
    /**
     * The dialog whose fields are filled; it becomes null after unbind, which is how a second
     * unbind is detected.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the listeners attached to these views.
     */
    private View dateCheckView;
    private View nowCheckView;
    private View holdContainerView;
    private View acceptView;

    public PickupTimeDialog_ViewBinding(final T target, View source) {
        this.target = target;

        // Fails if the layout has no view with this id, naming the field and the method in its
        // message.
        View ctvDate = Utils.findRequiredView(source, R.id.cb_date, "field 'ctvDate' and method 'date'");
        target.ctvDate = Utils.castView(ctvDate, R.id.cb_date, "field 'ctvDate'", CheckBox.class);
        // The cast to CompoundButton below relies on this being the CheckBox cast just above.
        dateCheckView = ctvDate;
        ((CompoundButton) ctvDate).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                        target.date(isChecked);
                    }
                });
        target.calendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendar'", MaterialCalendarView.class);
        target.timePicker = Utils.findRequiredViewAsType(source, R.id.time, "field 'timePicker'", TimePickerView.class);
        View cbNow = Utils.findRequiredView(source, R.id.cb_now, "field 'cbNow' and method 'now'");
        target.cbNow = Utils.castView(cbNow, R.id.cb_now, "field 'cbNow'", CheckBox.class);
        nowCheckView = cbNow;
        ((CompoundButton) cbNow).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                        target.now(isChecked);
                    }
                });
        target.tvHoldDate = Utils.findRequiredViewAsType(source, R.id.tv_hold_date, "field 'tvHoldDate'", TextView.class);
        target.tvHoldTime = Utils.findRequiredViewAsType(source, R.id.tv_hold_time, "field 'tvHoldTime'", TextView.class);
        View holdContainer = Utils.findRequiredView(source, R.id.hold_container, "field 'holdContainer' and method 'clickHoldContainer'");
        target.holdContainer = Utils.castView(holdContainer, R.id.hold_container, "field 'holdContainer'", LinearLayout.class);
        holdContainerView = holdContainer;
        // Goes through a debouncing listener, so rapid repeated taps do not reach
        // clickHoldContainer back to back.
        holdContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickHoldContainer();
            }
        });
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The accept button has no field; it is looked up only to attach the click handler that
        // calls accept.
        View accept = Utils.findRequiredView(source, R.id.iv_accept, "method 'accept'");
        acceptView = accept;
        accept.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.accept();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields leaves the dialog holding no views after unbinding.
        target.ctvDate = null;
        target.calendar = null;
        target.timePicker = null;
        target.cbNow = null;
        target.tvHoldDate = null;
        target.tvHoldTime = null;
        target.holdContainer = null;
        target.ivIcon = null;
        target.tvTitle = null;

        ((CompoundButton) dateCheckView).setOnCheckedChangeListener(null);
        dateCheckView = null;
        ((CompoundButton) nowCheckView).setOnCheckedChangeListener(null);
        nowCheckView = null;
        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the dialog.
        holdContainerView.setOnClickListener(null);
        holdContainerView = null;
        acceptView.setOnClickListener(null);
        acceptView = null;

        // Cleared last; this marks the binding as used up.
        this.target = null;
    }
}
