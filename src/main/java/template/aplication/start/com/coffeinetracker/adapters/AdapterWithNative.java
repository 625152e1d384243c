/*
 * Shows the drinks handed to setData in the item_caffe layout. Each row shows a Coffee's name, its
 * caffeine followed by the unit string, and the drawable named after its type plus "_icon". Items
 * are stored as Object, and that same object is what the listener gets when its row is tapped.
 */
package template.aplication.start.com.coffeinetracker.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import template.aplication.start.com.coffeinetracker.R;
import template.aplication.start.com.coffeinetracker.UIApplication;
import template.aplication.start.com.coffeinetracker.helpers.ResourcesHelper;
import template.aplication.start.com.coffeinetracker.models.Coffee;

/**
 * The drink list; a tap on a row hands its item to the listener.
 */
public class AdapterWithNative extends RecyclerView.Adapter<AdapterWithNative.ViewHolder> {

    public interface IAdapterListener {
        void onItemClick(Object item);
    }

    private final Activity mActivity;
    /**
     * Owned by the adapter: setData copies into it instead of keeping the caller's list, so later
     * changes to that list show only after setData runs again.
     */
    private final ArrayList<Object> mData = new ArrayList<>();
    private final IAdapterListener mListener;

    public AdapterWithNative(Activity activity, IAdapterListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public void setData(List<?> data) {
        mData.clear();
        mData.addAll(data);
        // Replaces the whole list, so every row is redrawn rather than only the changed ones.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_caffe, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Object item = mData.get(position);
        // Every item must be a Coffee by the time it is bound, or this cast throws
        // ClassCastException.
        Coffee coffee = (Coffee) item;
        holder.nameTxt.setText(coffee.getName());
        // The (int) cast keeps only the whole part of a fractional value, so 95.7 shows as 95,
        // then a space and the unit string.
        holder.caffeineTxt.setText((int) coffee.getCaffeine() + " " + mActivity.getString(R.string.unit_1));
        // getRes gives 0 when no drawable has that name.
        holder.icon.setImageResource(ResourcesHelper.getRes(coffee.getType() + "_icon", mActivity));
        // A fresh listener is set on each bind so that a recycled row reports the item it now
        // shows, not the one it held before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView nameTxt, caffeineTxt;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            nameTxt = itemView.findViewById(R.id.nameTxt);
            caffeineTxt = itemView.findViewById(R.id.caffeineTxt);
            // Only the name gets the bold face, read from UIApplication each time a holder is
            // made.
            nameTxt.setTypeface(UIApplication.typefaceBold);
        }
    }
}
