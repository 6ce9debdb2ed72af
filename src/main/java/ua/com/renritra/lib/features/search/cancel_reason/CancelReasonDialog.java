/*
 * Shows a list dialog of cancel reasons where the user taps one entry and may type a comment.
 * getInstance packs the dialog id and the reasons into the arguments, and getAdapter rebuilds the
 * list from them. Item taps mark a selection on the adapter, and the accept button reports the
 * selection plus the comment as a dialog result.
 */
package ua.com.renritra.lib.features.search.cancel_reason;

import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.ArrayList;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.settings.BaseListDialog;
import ua.com.renritra.lib.features.shared.dialogues.BaseDialogFragment;
import ua.com.renritra.lib.features.shared.dialogues.DialogAction;
import ua.com.renritra.lib.network.model_json.CancelReason;

public class CancelReasonDialog extends BaseListDialog {
	private static final String REASONS = "REASONS";

	@BindView(R.id.et_comment) EditText etComment;
	/**
	 * Assigned only in getAdapter, so setViewListeners and clickAccept depend on that having run
	 * first.
	 */
	private CancelReasonAdapter adapter;

	public static CancelReasonDialog getInstance(Serializable id, ArrayList<CancelReason> reasons) {
		Bundle args = BaseDialogFragment.getBundleWithId(id);
		args.putSerializable(REASONS, reasons);

		CancelReasonDialog dialog = new CancelReasonDialog();
		dialog.setArguments(args);
		return dialog;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_cancel_reason;
	}

	@Override
	protected int getTitleId() {
		return R.string.cancel_reason_order_cancellation;
	}

	@Override
	protected int getIconId() {
		return R.drawable.ic_cancel_toolbar_dark_grey_24dp;
	}

	@Override
	protected BaseAdapter getAdapter(Bundle args) {
		// The unchecked cast holds because getInstance stores an ArrayList of CancelReason under
		// REASONS.
		adapter = new CancelReasonAdapter(getContext(),
		                                  (ArrayList<CancelReason>) args.getSerializable(REASONS));
		return adapter;
	}

	@Override
	protected void setViewListeners() {
		list.setOnItemClickListener((parent, view, position, id) -> adapter.setSelectedPosition(
				position));
	}

	@OnClick(R.id.iv_accept)
	void clickAccept() {
		// Sends whatever item the adapter reports as selected, along with the comment text, which
		// is an empty string if nothing was typed.
		CancelReasonData data = new CancelReasonData(adapter.getSelectedItem(),
		                                             etComment.getText().toString());
		onDialogResult(dialogId, new DialogAction(data));
	}
}
