/*
 * Extends the base list-dialog binding to also bind the comment field and the accept button's
 * click handler, and releases both on unbind.
 */
package ua.com.renritra.lib.features.search.cancel_reason;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.settings.BaseListDialog_ViewBinding;

public class CancelReasonDialog_ViewBinding<T extends CancelReasonDialog> extends BaseListDialog_ViewBinding<T> {
	private View ivAcceptClickView;

	public CancelReasonDialog_ViewBinding(final T target, View source) {
		super(target, source);

		target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
		View view;
		view = Utils.findRequiredView(source, R.id.iv_accept, "method 'clickAccept'");
		ivAcceptClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.clickAccept();
			}
		});
	}

	@Override
	public void unbind() {
		// The target is read before super.unbind(), so clearing the field below does not depend on
		// what the base leaves in this.target.
		T target = this.target;

		super.unbind();

		target.etComment = null;

		// Detaching the listener removes the view's reference to the target captured by the
		// anonymous listener.
		ivAcceptClickView.setOnClickListener(null);
		ivAcceptClickView = null;
	}
}
