/*
 * ButterKnife binding for AddressFragment. The constructor looks up each bound view in the
 * inflated layout by id, assigns it to the fragment's field and attaches debounced click listeners
 * that call delete, autocomplete and accept. unbind undoes this: it nulls every field, detaches
 * the listeners and drops the target, so a second call throws.
 */
package ua.com.renritra.lib.features.adresses;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public class AddressFragment_ViewBinding<T extends AddressFragment> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept only so unbind can remove their listeners.
   */
  private View ivDeleteClickView;

  private View tvStreetContainerView;

  private View ivAcceptView;

  public AddressFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, so the layout and these ids must match.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvStreet = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tvStreet'", TextView.class);
    target.etHouseNumber = Utils.findRequiredViewAsType(source, R.id.et_house_number, "field 'etHouseNumber'", EditText.class);
    target.etEntrance = Utils.findRequiredViewAsType(source, R.id.et_entrance, "field 'etEntrance'", EditText.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nameContainer = Utils.findRequiredViewAsType(source, R.id.name_container, "field 'nameContainer'", FrameLayout.class);
    // One lookup serves both the ivDelete field and the delete click handler.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'delete'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteClickView = view;
      ivDeleteClickView.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View v
    ) {
    target.delete();
    }
    }
      );

    target.dividerHouse = Utils.findRequiredView(source, R.id.divider_house, "field 'dividerHouse'");
    target.dividerEntrance = Utils.findRequiredView(source, R.id.divider_entrance, "field 'dividerEntrance'");
    // The street container gets a click handler but no field on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_street_container, "method 'autocomplete'");
    tvStreetContainerView = view;
      tvStreetContainerView.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View v
    ) {
    target.autocomplete();
    }
    }
      );

    view = Utils.findRequiredView(source, R.id.iv_accept, "method 'accept'");
    ivAcceptView = view;
      ivAcceptView.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View v
    ) {
    target.accept();
    }
    }
      );

  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;
    target.tvStreet = null;
    target.etHouseNumber = null;
    target.etEntrance = null;
    target.etComment = null;
    target.toolbar = null;
    target.nameContainer = null;
    target.ivDelete = null;
    target.dividerHouse = null;
    target.dividerEntrance = null;

    // Detaching the listeners stops later clicks from calling into a fragment whose views are
    // gone.
    ivDeleteClickView.setOnClickListener(null);
    ivDeleteClickView = null;
    tvStreetContainerView.setOnClickListener(null);
    tvStreetContainerView = null;
    ivAcceptView.setOnClickListener(null);
    ivAcceptView = null;

    this.target = null;
  }
}
