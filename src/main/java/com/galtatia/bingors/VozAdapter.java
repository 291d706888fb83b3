/*
 * Shows the Voz list one row per entry, each row holding only the country label. Taps and long
 * presses report the row's adapter position to a listener kept in a static field. Because
 * setOnItemClickListener is static, every VozAdapter shares one listener, which stays in place
 * when the adapter is replaced. Rows ignore input until a listener is set.
 */
package com.galtatia.bingors;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtatia.bingors.databinding.ListItemVozBinding;

import java.util.List;

/**
 * Rows of the text-to-speech voices in the voice dialog of SettingsActivity. A tap on a row goes to
 * the listener set with the static setOnItemClickListener.
 */
public class VozAdapter extends RecyclerView.Adapter<VozAdapter.ViewHolder> {

    /**
     * Static, so a single value serves every instance and keeps the object that set it until it is
     * replaced.
     */
    private static ClickListener clickListener;
    private final SettingsActivity activity;
    private final List<Voz> voces;

    public interface ClickListener {
        void onItemClick(int position, View v);

        void onItemLongClick(int position, View v);
    }

    public VozAdapter(SettingsActivity activity, List<Voz> voces) {
        this.activity = activity;
        // The list is kept by reference, so changes to it appear only after the adapter is
        // notified.
        this.voces = voces;
    }

    public static void setOnItemClickListener(ClickListener listener) {
        clickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ListItemVozBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.textViewVozName.setText(voces.get(position).getCountry());
    }

    @Override
    public int getItemCount() {
        return voces.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ListItemVozBinding binding;

        ViewHolder(ListItemVozBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(v -> {
                // getAdapterPosition returns NO_POSITION, which is -1, for a row being removed or
                // just after a data change, and that value is passed on unchanged.
                if (clickListener != null) clickListener.onItemClick(getAdapterPosition(), v);
            });
            itemView.setOnLongClickListener(v -> {
                if (clickListener != null) clickListener.onItemLongClick(getAdapterPosition(), v);
                // true consumes the long press, so no tap follows it.
                return true;
            });
        }
    }
}
