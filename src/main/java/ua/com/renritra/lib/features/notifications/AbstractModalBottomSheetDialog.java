/*
 * Base class for Material modal bottom sheets. A subclass supplies a layout id and may fill its
 * views, while this class reads a dialog id from the arguments, binds views with ButterKnife,
 * opens the sheet fully expanded and hands results to BaseDialogFragment. Callers must set
 * arguments built by getBundleWithId before the fragment is shown, because onCreateView reads them
 * without a null check.
 */
package ua.com.renritra.lib.features.notifications;

import android.app.Dialog;
import android.os.Bundle;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.io.Serializable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.dialogues.BaseDialogFragment;
import ua.com.renritra.lib.features.shared.dialogues.ContainDialogFragment;

public abstract class AbstractModalBottomSheetDialog extends BottomSheetDialogFragment implements ContainDialogFragment {

    private Unbinder unbinder;
    public Serializable dialogId;
    public static final String KEY_DIALOG_ID = "KEY_DIALOG_ID";

    /**
     * Starting bundle for a subclass's arguments; subclasses add their own keys to this same
     * bundle.
     */
    public static Bundle getBundleWithId(Serializable id) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_DIALOG_ID, id);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Bundle bundle = getArguments();
        dialogId = bundle.getSerializable(KEY_DIALOG_ID);
        View view = inflater.inflate(getLayoutId(), container, false);

        // Binding happens before fillViews so that bound fields are already set when subclasses
        // write to them; the unbinder kept here is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        fillViews(bundle);
        return view;
    }

    public void fillViews(Bundle bundle) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public abstract int getLayoutId();

    @Override
    public Dialog onCreateDialog(Bundle arguments) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(arguments);
        // Once the sheet is shown, this finds the Material design_bottom_sheet container and
        // expands it, so tall content is visible without dragging it up from the collapsed peek
        // height.
        dialog.setOnShowListener(di -> {
            BottomSheetDialog d = (BottomSheetDialog) di;
            FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        return dialog;
    }

    @Override
    public void onDialogResult(Serializable id, Serializable result) {
        BaseDialogFragment.onDialogResult(id, result, this);
    }

    /**
     * Reports an id with no result payload.
     */
    protected void onDialogResult(Serializable id) {
        onDialogResult(id, null);
    }
}
