/*
 * Tab strip whose tabs are inflated CheckBox views, one per CarType, added in the order of the
 * stored list so that a tab position indexes that list. fillCarTypes must run first: until it
 * does, setChecked does nothing and both handlers return null. handleSelection and
 * handleReselection take a vl value, update the CheckBox of the tab it refers to, and map it back
 * to a CarType through the list. The cleanRun flag links setChecked to handleReselection, so a
 * quiet programmatic check swallows the next reselection result.
 */
package ua.com.renritra.lib.features.shared.views;

import android.content.Context;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import java.util.List;

import ua.com.evrivel.internal.vl;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.network.model_json.CarType;

public class CbTabLayout extends TabLayout {

    /**
     * Set from setChecked's quietly argument; handleReselection clears it on its next call and
     * returns null for that call instead of a CarType.
     */
    private boolean cleanRun;
    private List<CarType> carTypes;

    public CbTabLayout(Context context) {
        super(context);
    }

    public CbTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CbTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void fillCarTypes(List<CarType> carTypes, FragmentActivity activity, boolean showPrices) {
        // Once non-empty types are stored, a later list is ignored; an empty stored list lets a
        // later call through.
        if(this.carTypes != null && !this.carTypes.isEmpty()) {
            return;
        }

        this.carTypes = carTypes;
        // Tab i shows carTypes.get(i), and setChecked and both handlers depend on that match; the
        // CheckBox is inflated with no parent and then handed to the tab.
        for (CarType ct : carTypes) {
            CheckBox cb = (CheckBox) LayoutInflater
                    .from(getContext()).inflate(R.layout.view_order_car_type_tab, null);
            cb.setText(ct.getIdTitle());
            cb.setCompoundDrawablesWithIntrinsicBounds(0, ct.getIdSelector(showPrices), 0, 0);
            addTab(newTab().a(cb));
        }

        // Posted so that getWidth reflects the laid-out tabs. Example: a strip 900 px wide on a
        // 1080 px screen is stretched to full width with fixed tabs, while one 1200 px wide stays
        // scrollable.
        post(() -> {
            if (getWidth() < activity.getResources().getDisplayMetrics().widthPixels) {
                ViewGroup.LayoutParams p = getLayoutParams();
                p.width = ViewGroup.LayoutParams.MATCH_PARENT;
                setLayoutParams(p);
                setTabMode(MODE_FIXED);
            } else {
                setTabMode(MODE_SCROLLABLE);
            }
        });
    }

    /**
     * Matching is by reference (==), so only the very CarType object given to fillCarTypes is
     * selected; every other tab's CheckBox is cleared.
     */
    public void setChecked(CarType carType, boolean quietly) {
        cleanRun = quietly;
        if (carTypes != null) {
            for (int i = 0; i < carTypes.size(); i++) {
                if (carTypes.get(i) == carType) {
                    getTabAt(i).e();
                } else {
                    ((CheckBox) getTabAt(i).a()).setChecked(false);
                }
            }
        }
    }

    public CarType handleSelection(vl rtse) {
        CarType selectedCt = null;
        // Reselection is ignored here. A SELECTED event checks the tab's CheckBox and any other
        // event unchecks it; only SELECTED returns a CarType, found by using rtse.b().c() as the
        // list index.
        if (rtse.a() != vl.a.RESELECTED) {
            boolean isChecked = rtse.a() == vl.a.SELECTED;
            ((CheckBox) rtse.b().a()).setChecked(isChecked);
            if (isChecked && carTypes != null && !carTypes.isEmpty()) {
                selectedCt = carTypes.get(rtse.b().c());
            }
        }
        return selectedCt;
    }


    /**
     * Casts the first child to LinearLayout and toggles the clickability of each of its children,
     * so tabs stay visible while inactive.
     */
    public void setInactive(boolean inactive) {
        LinearLayout tabStrip = (LinearLayout) this.getChildAt(0);
        tabStrip.setEnabled(!inactive);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setClickable(!inactive);
        }
    }

    public CarType handleReselection(vl rtse) {
        CarType selectedCt = null;
        // A pending quiet setChecked consumes exactly one call here: the flag goes back to false
        // and null is returned; later calls return the CarType at rtse.b().c().
        if (cleanRun) {
            cleanRun = !cleanRun;
        } else {
            if (carTypes != null && !carTypes.isEmpty()) {
                selectedCt = carTypes.get(rtse.b().c());
            }
        }
        return selectedCt;
    }
}
