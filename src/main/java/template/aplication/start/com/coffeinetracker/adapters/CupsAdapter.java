/*
 * Shows each cup type in the list as the drawable named after it plus "_icon", and tracks a single
 * selection: the chosen row is drawn at full opacity and the rest at 0.4. A tap stores the row's
 * position in currentSelected and redraws every row, so the old choice fades.
 */
package template.aplication.start.com.coffeinetracker.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import template.aplication.start.com.coffeinetracker.R;
import template.aplication.start.com.coffeinetracker.helpers.ResourcesHelper;

/**
 * The cup types to choose from; a tap selects one. currentSelected is its position, or -1 while
 * none is chosen.
 */
public class CupsAdapter extends RecyclerView.Adapter<CupsAdapter.ViewHolder> {

    public int currentSelected;
    private final Activity mActivity;
    /**
     * The caller's list itself is kept, not a copy, so changes to it appear after the next notify
     * call.
     */
    private final ArrayList<Object> mData;

    public CupsAdapter(Activity activity, ArrayList<Object> data, boolean selectFirst) {
        mActivity = activity;
        mData = data;
        // The first cup is chosen only when asked and the list is not empty; otherwise -1 matches
        // no position, so every row starts faded.
        currentSelected = selectFirst && !data.isEmpty() ? 0 : -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_cup, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.cupImage.setImageResource(ResourcesHelper.getRes(mData.get(position) + "_icon", mActivity));
        // The chosen cup shows in full, the others faded.
        holder.itemView.setAlpha(position == currentSelected ? 1f : 0.4f);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not captured at bind time, so it stays right
                // after rows move; while a row is being removed it can be
                // RecyclerView.NO_POSITION, which is -1.
                currentSelected = holder.getAdapterPosition();
                // All rows are redrawn because the previously chosen row's alpha has to change as
                // well.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView cupImage;

        ViewHolder(View itemView) {
            super(itemView);
            cupImage = itemView.findViewById(R.id.cupImage);
        }
    }
}
