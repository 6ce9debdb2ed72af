/*
 * Binds a CardsFragment's views and two click handlers from its inflated layout, and undoes that
 * in unbind. The constructor looks up four required views by id, stores them on the target, and
 * keeps both clickable views in fields so unbind can later detach their listeners. unbind may
 * succeed only once: it clears the target, so a second call throws.
 */
package ua.com.renritra.lib.features.cards;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import ua.com.evrivel.internal.DebouncingClickListener;
import ua.com.evrivel.internal.ViewUtils;
import ua.com.renritra.lib.R;

public class CardsFragment_ViewBinding<T extends CardsFragment> implements Unbinder {
  protected T target;

  private View view2131689826;

  private View view2131689825;

  public CardsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.adsContainer = ViewUtils.findRequiredViewAsType(source, R.id.ads_container, "field 'adsContainer'", RelativeLayout.class);
    target.rvCards = ViewUtils.findRequiredViewAsType(source, R.id.rv, "field 'rvCards'", RecyclerView.class);
    target.swipeContainer = ViewUtils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
    // One lookup serves two bindings: the view fills ibAddAddress and its clicks go to ibAddCard.
    // The description string names both for the lookup's error message.
    view = ViewUtils.findRequiredView(source, R.id.ib_add_card, "field 'ibAddAddress' and method 'ibAddCard'");
    target.ibAddAddress = ViewUtils.castView(view, R.id.ib_add_card, "field 'ibAddAddress'", ImageButton.class);
    view2131689826 = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.ibAddCard();
      }
    });
    // Only a click handler is bound here, with no field on the target. The view is kept solely so
    // unbind can clear its listener.
    view = ViewUtils.findRequiredView(source, R.id.btn_add_card, "method 'addCard'");
    view2131689825 = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCard();
      }
    });
  }

  @Override
  public void unbind() {
    // The null check on this local copy is what makes a repeated unbind fail instead of clearing
    // views twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.adsContainer = null;
    target.rvCards = null;
    target.swipeContainer = null;
    target.ibAddAddress = null;

    view2131689826.setOnClickListener(null);
    view2131689826 = null;
    view2131689825.setOnClickListener(null);
    view2131689825 = null;

    this.target = null;
  }
}
