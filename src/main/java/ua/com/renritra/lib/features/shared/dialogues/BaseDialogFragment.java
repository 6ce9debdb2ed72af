/*
 * Base dialog fragment that inflates the layout named by getLayoutId. In onViewCreated it reads
 * the dialog id from its arguments, binds views with ButterKnife, and then calls the
 * initializeInjector, setViewListeners and fillViews hooks in that order. Results go through the
 * static onDialogResult, which hands them to the parent fragment if it implements
 * ContainDialogFragment, or else to the activity if that does, and then dismisses the dialog.
 * Subscriptions added while the view exists are dropped, and the bindings released, in
 * onDestroyView.
 */
package ua.com.renritra.lib.features.shared.dialogues;

import android.os.Bundle;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.io.Serializable;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.dagger.HasComponent;

public abstract class BaseDialogFragment extends DialogFragment implements ContainDialogFragment {

    /**
     * Argument key for the id that tags every result this dialog reports.
     */
    public static final String KEY_DIALOG_ID = "KEY_DIALOG_ID";
    private final CompositeSubscription compositeSubscription = new CompositeSubscription();
    private Unbinder unbinder;

    /**
     * Set from the arguments in onViewCreated and null before that.
     */
    public Serializable dialogId;

    /**
     * Starting bundle for the subclasses' factory methods. Every instance needs arguments, because
     * onViewCreated reads from them.
     */
    public static Bundle getBundleWithId(Serializable id) {
        Bundle b = new Bundle();
        b.putSerializable(KEY_DIALOG_ID, id);
        return b;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Replaces any style set earlier. A subclass that calls super first can set its own style
        // afterwards, as the tutor dialog does.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AllDialogTheme);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void initializeInjector() {
    }

    /**
     * Lets this dialog act as a host: a result sent to it is passed on to its own parent fragment
     * or activity, and this dialog is then dismissed.
     */
    @Override
    public void onDialogResult(Serializable dialogId, Serializable data) {
        onDialogResult(dialogId, data, this);
    }

    /**
     * Reports only the id, with null data.
     */
    public void onDialogResult(Serializable dialogId) {
        onDialogResult(dialogId, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getArguments returns null when no arguments were set, and the next line would then
        // throw, so instances must be created with arguments.
        Bundle b = getArguments();
        dialogId = b.getSerializable(KEY_DIALOG_ID);

        // Binding happens before the hooks so that subclasses can use their bound views inside
        // them.
        unbinder = ButterKnife.bind(this, view);
        initializeInjector();

        setViewListeners();
        fillViews(b);
    }

    public void addToSubscriptions(Subscription subscription) {
        compositeSubscription.add(subscription);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // clear unsubscribes everything but keeps the composite usable, so subscriptions added
        // after the view is recreated still work.
        compositeSubscription.clear();
        unbinder.unbind();
    }

    protected void fillViews(Bundle args) {

    }

    protected void setViewListeners() {

    }

    /**
     * Throws ClassCastException if the host activity does not implement HasComponent.
     */
    protected <C> C getComponent(Class<C> componentType) {
        return componentType.cast(((HasComponent<C>) getActivity()).getComponent());
    }

    public static void onDialogResult(Serializable dialogId, Serializable data, DialogFragment o) {
        // The parent fragment takes precedence over the activity. If neither implements
        // ContainDialogFragment, the result is dropped and the dialog is not dismissed.
        if (null != o.getParentFragment() &&
                o.getParentFragment() instanceof ContainDialogFragment) {
            ((ContainDialogFragment) o.getParentFragment()).onDialogResult(dialogId, data);
            checkAndDismiss(o);
        } else if (null != o.getActivity() &&
                o.getActivity() instanceof ContainDialogFragment) {
            ((ContainDialogFragment) o.getActivity()).onDialogResult(dialogId, data);
            checkAndDismiss(o);
        }
    }

    /**
     * Routes the result the same way as onDialogResult but leaves the dialog open.
     */
    public static void onDialogResultWithoutDissmiss(Serializable dialogId,
                                                     Serializable data, DialogFragment o) {
        if (null != o.getParentFragment() &&
                o.getParentFragment() instanceof ContainDialogFragment) {
            ((ContainDialogFragment) o.getParentFragment()).onDialogResult(dialogId, data);
        } else if (null != o.getActivity() &&
                o.getActivity() instanceof ContainDialogFragment) {
            ((ContainDialogFragment) o.getActivity()).onDialogResult(dialogId, data);
        }
    }

    /**
     * dismissAllowingStateLoss lets this run even after the host has saved its state. Nothing
     * happens when there is no dialog or it is not showing.
     */
    public static void checkAndDismiss(DialogFragment o) {
        if (null != o.getDialog() && o.getDialog().isShowing()) {
            o.dismissAllowingStateLoss();
        }
    }

    public void showToast(@StringRes int res) {
        Toast.makeText(getActivity(), res, Toast.LENGTH_SHORT).show();
    }

    @LayoutRes
    protected abstract int getLayoutId();
}
