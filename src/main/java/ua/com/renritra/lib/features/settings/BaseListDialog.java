/*
 * Base for dialogs that show an icon, a title and a list. The layout supplies the three views, and
 * once they are bound, fillViews fills them from the three abstract hooks that each subclass
 * implements.
 */
package ua.com.renritra.lib.features.settings;

import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.dialogues.BaseDialogFragment;

@SuppressWarnings({"WeakerAccess", "unused"})
public abstract class BaseListDialog extends BaseDialogFragment {

  // Package-private so the binding class in this package can assign it; it is set when views are
  // bound and nulled on unbind.
  @BindView(R.id.iv_icon)
  ImageView ivIcon;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.list)
  public ListView list;

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_list_container;
  }

  @Override
  protected void fillViews(Bundle savedInstanceState) {
    super.fillViews(savedInstanceState);

    // getAdapter receives the saved state so a subclass can restore its list, and it is called
    // again on every fillViews.
    list.setAdapter(getAdapter(savedInstanceState));
    ivIcon.setImageResource(getIconId());
    tvTitle.setText(getTitleId());
  }

  //region Interface
  protected abstract BaseAdapter getAdapter(Bundle savedInstanceState);

  protected abstract int getIconId();

  protected abstract int getTitleId();
  //endregion
}
