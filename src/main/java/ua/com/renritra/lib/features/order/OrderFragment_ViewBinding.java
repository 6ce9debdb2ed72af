/*
 * Connects an OrderFragment's view fields and click handlers to views found in a layout tree, and
 * undoes that on unbind. The constructor looks up each view by id and stores it in the fragment's
 * field. For clickable views it also installs a listener that calls a fragment method, and it
 * keeps its own reference to each of those views. unbind clears the fragment's fields, detaches
 * every listener through those references and drops the target. It can therefore succeed only once
 * per binding.
 */
package ua.com.renritra.lib.features.order;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import ua.com.evrivel.internal.ClickListener;
import ua.com.evrivel.internal.ViewUtils;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.views.CbTabLayout;
import ua.com.renritra.lib.features.shared.views.ConditionsView;
import ua.com.renritra.lib.features.shared.views.phone.PhoneView;

/**
 * The type parameter lets the same binding serve OrderFragment subclasses.
 */
public class OrderFragment_ViewBinding<T extends OrderFragment> implements Unbinder {
    private View addRoutePointClickView;
    private View conditionsClickView;
    /**
     * Becomes null after unbind, which is how a second unbind is detected and rejected.
     */
    protected T target;
    private View contactsClickView;
    private View createOrderClickView;
    private View extraCostClickView;
    private View paymentTypeClickView;
    private View timeClickView;

    public OrderFragment_ViewBinding(final T target, View source) {
        this.target = target;
        // The description string names the field this lookup fills, alongside the resource id
        // being searched.
        target.tabLayout = ViewUtils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CbTabLayout.class);
        target.rvRoute = ViewUtils.findRequiredViewAsType(source, R.id.rv_route, "field 'rvRoute'", RecyclerView.class);
        // A view that is both a field and a click target is found once as a plain View and then
        // typed with the Direct variant, so one object serves both roles.
        View view = ViewUtils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'time'");
        target.tvTime = ViewUtils.findRequiredViewAsTypeDirect(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        // Kept so unbind can remove this listener later, independently of the fragment's field.
        this.timeClickView = view;
        // Each tap on this view calls time() on the fragment captured as target.
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.time();
            }
        });
        target.ivExtraOptions = ViewUtils.findRequiredViewAsType(source, R.id.iv_extra_options, "field 'ivExtraOptions'", ImageView.class);
        target.etComment = ViewUtils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
        target.etName = ViewUtils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.phoneView = ViewUtils.findRequiredViewAsType(source, R.id.phone_view, "field 'phoneView'", PhoneView.class);
        target.tvCost = ViewUtils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
        View view2 = ViewUtils.findRequiredView(source, R.id.tv_payment_type_and_cost, "field 'tvPaymentType' and method 'paymentType'");
        target.tvPaymentType = ViewUtils.findRequiredViewAsTypeDirect(view2, R.id.tv_payment_type_and_cost, "field 'tvPaymentType'", TextView.class);
        this.paymentTypeClickView = view2;
        view2.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.paymentType();
            }
        });
        target.conditionsView = ViewUtils.findRequiredViewAsType(source, R.id.conditions_view, "field 'conditionsView'", ConditionsView.class);
        target.pbCost = ViewUtils.findRequiredViewAsType(source, R.id.pb_cost, "field 'pbCost'", ProgressBar.class);
        View view3 = ViewUtils.findRequiredView(source, R.id.ib_contacts, "field 'ibContacts' and method 'contacts'");
        target.ibContacts = ViewUtils.findRequiredViewAsTypeDirect(view3, R.id.ib_contacts, "field 'ibContacts'", ImageButton.class);
        this.contactsClickView = view3;
        view3.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.contacts();
            }
        });
        // The next four views get only a click handler and no fragment field. Only this binding
        // keeps a reference to them, for unbind.
        this.addRoutePointClickView = ViewUtils.findRequiredView(source, R.id.container_add_route_point, "method 'addRoutePoint'");
        this.addRoutePointClickView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.addRoutePoint();
            }
        });
        this.extraCostClickView = ViewUtils.findRequiredView(source, R.id.btn_extra_cost, "method 'extraCost'");
        this.extraCostClickView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.extraCost();
            }
        });
        // A tap on this view calls createOrder() on the fragment.
        this.createOrderClickView = ViewUtils.findRequiredView(source, R.id.btn_order, "method 'createOrder'");
        this.createOrderClickView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.createOrder();
            }
        });
        this.conditionsClickView = ViewUtils.findRequiredView(source, R.id.conditions_container, "method 'conditions'");
        this.conditionsClickView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.conditions();
            }
        });
    }

    @Override
    public void unbind() {
        // Works on a local copy so that the null check and the clearing below use one reference.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the fragment's fields means the fragment no longer references the views after
        // unbinding.
        target.tabLayout = null;
        target.rvRoute = null;
        target.tvTime = null;
        target.ivExtraOptions = null;
        target.etComment = null;
        target.etName = null;
        target.phoneView = null;
        target.tvCost = null;
        target.tvPaymentType = null;
        target.conditionsView = null;
        target.pbCost = null;
        target.ibContacts = null;
        // Listeners are removed before the references are dropped. Each listener holds the
        // fragment, so a view that outlives the binding would otherwise still call into it.
        this.timeClickView.setOnClickListener(null);
        this.timeClickView = null;
        this.paymentTypeClickView.setOnClickListener(null);
        this.paymentTypeClickView = null;
        this.contactsClickView.setOnClickListener(null);
        this.contactsClickView = null;
        this.addRoutePointClickView.setOnClickListener(null);
        this.addRoutePointClickView = null;
        this.extraCostClickView.setOnClickListener(null);
        this.extraCostClickView = null;
        this.createOrderClickView.setOnClickListener(null);
        this.createOrderClickView = null;
        this.conditionsClickView.setOnClickListener(null);
        this.conditionsClickView = null;
        // Cleared last, which marks the binding as done. A later unbind throws
        // IllegalStateException.
        this.target = null;
    }
}
