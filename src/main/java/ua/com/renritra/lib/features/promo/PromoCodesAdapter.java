/*
 * Shows a list of PromoCode items in a RecyclerView, one item_promo_code row each. A row holds the
 * code's name, its expiry as a short date inside the promo_use_till text, and its price passed
 * through CostFormatter. The inner ViewHolder reads the adapter's context and formatter, so both
 * must be set before any row is bound. setData swaps the whole list and redraws every row.
 */
package ua.com.renritra.lib.features.promo;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.formatters.CostFormatter;
import ua.com.renritra.lib.features.shared.formatters.TimeFormatter;
import ua.com.renritra.lib.network.model_json.PromoCode;

public class PromoCodesAdapter extends RecyclerView.Adapter<PromoCodesAdapter.ViewHolder> {

    private CostFormatter costFormatter;
    private Context context;
    /**
     * The initial empty list is replaced by the constructor's argument, so passing null makes
     * getItemCount throw. The list is kept by reference, not copied, so outside changes show only
     * after a notify call.
     */
    private List<PromoCode> data = new ArrayList<>();

    public PromoCodesAdapter(Context context, CostFormatter costFormatter, List<PromoCode> data) {
        this.context = context;
        this.costFormatter = costFormatter;
        this.data = data;
    }

    @Override
    public PromoCodesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_promo_code, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PromoCodesAdapter.ViewHolder holder, int position) {
        holder.bindTo(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * notifyDataSetChanged makes the RecyclerView rebind every row, since no per-item difference
     * is worked out.
     */
    public void setData(List<PromoCode> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    final class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_pc_name)
        TextView tvName;
        @BindView(R.id.tv_pc_exp_date)
        TextView tvExpDate;
        @BindView(R.id.tv_pc_cost)
        TextView tvCost;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.a(this, itemView);
        }

        public void bindTo(PromoCode item) {
            tvName.setText(item.getPcName());
            // promo_use_till serves as a format pattern, with the short expiry date as its single
            // argument.
            tvExpDate.setText(String.format(context.getString(R.string.promo_use_till), TimeFormatter.formatAsShortDate(item.getPcExpiredTime())));
            tvCost.setText(costFormatter.format(item.getPcPrice()));
        }
    }

}
