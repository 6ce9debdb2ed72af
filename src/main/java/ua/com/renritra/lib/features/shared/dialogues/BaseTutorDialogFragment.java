/*
 * Tutorial dialog that pages through screens given as layout ids. fillViews inflates each id into
 * an InstructionView and puts the views in a ViewPager through ViewPagerAdapter, and the prev and
 * next buttons are kept in step with the selected page. Pressing next on the last page reports
 * TutorResult.DONE, wrapped in DialogAction, to the host through onDialogResult, and then closes
 * the dialog.
 */
package ua.com.renritra.lib.features.shared.dialogues;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ua.com.renritra.lib.R;

public class BaseTutorDialogFragment extends BaseDialogFragment {
    /**
     * Argument key for the ArrayList of layout ids, one per page, in display order.
     */
    public static final String TUTOR_SCREENS = "TUTOR_SCREENS";
    private List<View> instructionViews;

    /**
     * layoutIds must be non-empty, or fillViews throws IllegalArgumentException.
     */
    public static BaseTutorDialogFragment getInstance(Serializable id,
                                                      ArrayList<Integer> layoutIds) {
        Bundle b = BaseDialogFragment.getBundleWithId(id);
        b.putSerializable(TUTOR_SCREENS, layoutIds);
        BaseTutorDialogFragment f = new BaseTutorDialogFragment();
        f.setArguments(b);
        return f;
    }

    @BindString(R.string.all_next)
    String nextOne;
    @BindString(R.string.instruction_address_ok_thanks)
    String finishIt;

    @BindView(R.id.vp_container)
    ViewPager vpContainer;
    @BindView(R.id.ib_prev)
    ImageButton tvPrev;
    @BindView(R.id.btn_next)
    Button btnNext;

    public enum TutorResult {
        DONE, LATER
    }

    /**
     * Starts empty and is replaced by the argument list in fillViews.
     */
    private ArrayList<Integer> screenIds;

    {
        screenIds = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TutorDialogTheme);
        // Back presses and outside touches do not close this dialog.
        setCancelable(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_tutor_dialog;
    }

    @OnClick(R.id.ib_prev)
    void prev() {
        // Does nothing on the first page.
        if (vpContainer.getCurrentItem() > 0) {
            vpContainer.setCurrentItem(vpContainer.getCurrentItem() - 1);
        }
    }

    @OnClick(R.id.btn_next)
    void next() {
        // On the last page, for example index 2 of 3 screens, sends DONE to the host and closes
        // the dialog. Otherwise it moves one page forward.
        if (vpContainer.getCurrentItem() == instructionViews.size() - 1) {
            onDialogResult(dialogId, new DialogAction<>(TutorResult.DONE));
            dismiss();
        } else {
            vpContainer.setCurrentItem(vpContainer.getCurrentItem() + 1);
        }
    }

    @Override
    public void fillViews(Bundle b) {
        super.fillViews(b);

        vpContainer.setPageTransformer(true, new ZoomOutPageTransformer());

        // Unchecked cast, so the value must be the ArrayList stored by getInstance.
        screenIds = (ArrayList<Integer>) b.getSerializable(TUTOR_SCREENS);

        if (null != screenIds && screenIds.size() > 0) {
            instructionViews = new ArrayList<>(screenIds.size());
            // Each pass adds one view and sets a new adapter over the list built so far, so after
            // the loop the adapter covers every screen. The buttons start in their page 0 state.
            for (int screenId : screenIds) {
                instructionViews.add(new InstructionView(getContext(), screenId));
                setScreenButtons(0);
                vpContainer.setAdapter(new ViewPagerAdapter(instructionViews));
                vpContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Keeps the prev visibility and the next label matched to the page the
                        // user moved to.
                        setScreenButtons(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        } else {
            throw new IllegalArgumentException("At least one screen required. " +
                    "Add some @see TUTOR_SCREENS");
        }
    }

    /**
     * With 3 screens: page 0 hides prev and shows nextOne, page 1 shows prev and nextOne, and page
     * 2 shows prev and finishIt.
     */
    private void setScreenButtons(int pageId) {
        if (pageId == 0) {
            tvPrev.setVisibility(View.GONE);
        } else {
            tvPrev.setVisibility(View.VISIBLE);
        }
        btnNext.setText(
                pageId < screenIds.size() - 1 ? nextOne : finishIt
        );
    }

    public static class InstructionView extends FrameLayout {
        /**
         * Inflates layoutId straight into this frame, so each page is one FrameLayout holding that
         * layout.
         */
        public InstructionView(Context context, int layoutId) {
            this(context, null, layoutId);
        }

        public InstructionView(Context context, AttributeSet attrs, int layoutId) {
            super(context, attrs);
            LayoutInflater.from(context).inflate(layoutId, this);
            ButterKnife.bind(this);
        }
    }

    /**
     * Serves a fixed list of prebuilt views. instantiateItem attaches a view and returns it as its
     * own key, isViewFromObject compares by identity, and destroyItem only detaches the view, so
     * the same view objects come back when the user swipes back.
     */
    public static class ViewPagerAdapter extends PagerAdapter {

        private final List<View> views;

        public ViewPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return (view == object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
