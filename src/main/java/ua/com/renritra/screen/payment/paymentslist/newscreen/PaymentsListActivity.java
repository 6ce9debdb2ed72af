/*
 * Hosts the payments list screen: on create it hides the action bar, then places a
 * PaymentsListFragment built from the intent extras into flContainer. onSetup applies the enter
 * transition.
 */
package ua.com.renritra.screen.payment.paymentslist.newscreen;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.compose.runtime.internal.StabilityInferred;

import app.mapping.TransitionUtils;

import app.payments.list.PaymentsListFragment;

import ua.com.renritra.R;
import ua.evrivel.base.BaseActivity;

@StabilityInferred(parameters = 0)
public final class PaymentsListActivity extends BaseActivity {

    @Override
    public void onSetup() {
        // the overload without a duration keeps the default value (javac cannot call the synthetic $default form)
        TransitionUtils.applyEnterTransition(this);
    }

    /**
     * Skips the add when the container already holds a fragment, as it does after recreation, so
     * that no second copy is stacked.
     */
    private final void addFragment(Bundle bundle) {
        if (getSupportFragmentManager().findFragmentById(R.id.flContainer) == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.flContainer, PaymentsListFragment.Factory.newInstance(bundle))
                    .commit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }

        // An empty Bundle stands in when the activity starts without extras, so the factory never
        // gets null.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            extras = new Bundle();
        }

        addFragment(extras);
    }

    /**
     * The layout must contain flContainer, because addFragment targets that id.
     */
    public PaymentsListActivity() {
        super(R.layout.activity_frame_container);
    }
}
