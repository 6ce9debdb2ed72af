/*
 * Shows car types as single-choice radio rows in a RecyclerView and labels the types that are
 * missing from an availability list. All holders share one int index for the selection. A row
 * click stores its adapter position and redraws every row, so only the row whose index matches
 * appears checked. A type chosen while data is still empty is kept in selectedType and turned into
 * an index when setData supplies the list.
 */
package ua.com.renritra.lib.features.settings.template;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.network.model_json.CarType;

public class CarTypesAdapter extends RecyclerView.Adapter<CarTypesAdapter.ViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list, keeping the same list
     * object.
     */
    private List<CarType> data = new ArrayList<>();
    private List<CarType> availableClasses = new ArrayList<>();
    private final Context context;
    /**
     * -1 means no row is checked; indexOf also gives -1 for a type absent from data, which clears
     * the check.
     */
    private int selectedPosition = -1;
    /**
     * Set only while data is empty. It stays set afterwards, so each later setData moves the
     * selection back to this type.
     */
    private CarType selectedType;

    public CarTypesAdapter(Context context,
                           List<CarType> data,
                           int selectedPosition) {
        this.context = context;
        this.data = data;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_car_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.bindTo(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<CarType> data) {
        this.data = data;
        // Resolves a parked type: if it sits at index 2 of the new list, selectedPosition becomes
        // 2 before the rows redraw.
        if (selectedType != null) setSelectedPosition(data.indexOf(selectedType));
        notifyDataSetChanged();
    }

    public void setAvailableClasses(List<CarType> availableClasses) {
        this.availableClasses = availableClasses;
        // Only the availability label depends on this list, but every row is redrawn.
        notifyDataSetChanged();
    }


    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Precondition: a row must be selected; while selectedPosition is -1, data.get throws.
     */
    public CarType getSelectedCarType() {
        return data.get(selectedPosition);
    }

    /**
     * Stores the raw index with no bounds check and no redraw; the caller has to refresh the rows.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setSelectedPosition(CarType carType) {
        // Until data arrives, remember the type and resolve its position in setData
        if (data.size() != 0) setSelectedPosition(data.indexOf(carType));
        else selectedType = carType;
    }


    private boolean ifAvailable(CarType carType) {
        // contains compares by equals, so an empty list marks every type as unavailable.
        return availableClasses.contains(carType);
    }

    final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rb_title)
        RadioButton rbTitle;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.tv_if_available)
        TextView tvAvailable;

        ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can return -1 while the layout is changing, and that
                    // clears the selection.
                    selectedPosition = getAdapterPosition();
                    // A full redraw is needed so the previously checked row is unchecked as well.
                    notifyDataSetChanged();

                }
            });
        }

        public void bindTo(CarType type, int position) {
            rbTitle.setText(context.getText(type.getIdTitle()));
            // The first row gets no divider; every later row shows one above its content.
            boolean showDivider = position != 0;
            rbTitle.setChecked(selectedPosition == position);
            divider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
            // The label is shown when the type is NOT in availableClasses and hidden when it is.
            tvAvailable.setVisibility(ifAvailable(type) ? View.GONE : View.VISIBLE);

        }
    }

    /**
     * A plain holder with only the radio button and divider, filled by ButterKnife through its own
     * binding class.
     */
    static class ViewHolder1 {
        @BindView(R.id.rb_title)
        RadioButton rbTitle;
        @BindView(R.id.divider)
        View divider;

        ViewHolder1(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
