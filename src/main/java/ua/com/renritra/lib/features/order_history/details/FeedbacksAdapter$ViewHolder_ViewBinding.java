/*
 * Connects a feedback row's view fields to the views in its layout, and later detaches them. The
 * constructor looks up four views by id under the source view and assigns each to the matching
 * holder field. It fails if any view is absent or has the wrong type. unbind clears those fields
 * and may run only once.
 */
package ua.com.renritra.lib.features.order_history.details;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.views.RatingBarVectorFix;

public final class FeedbacksAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeedbacksAdapter.ViewHolder target;

  public FeedbacksAdapter$ViewHolder_ViewBinding(FeedbacksAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvNameAndTime = Utils.findRequiredViewAsType(source, R.id.tv_name_and_time, "field 'tvNameAndTime'", TextView.class);
    target.rbComment = Utils.findRequiredViewAsType(source, R.id.rb, "field 'rbComment'", RatingBarVectorFix.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.ibEdit = Utils.findRequiredViewAsType(source, R.id.ib_edit, "field 'ibEdit'", ImageButton.class);
  }

  @Override
  public void unbind() {
    FeedbacksAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameAndTime = null;
    target.rbComment = null;
    target.tvComment = null;
    target.ibEdit = null;
  }
}
