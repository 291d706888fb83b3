/*
 * Shows VozGrabadaClass entries with the voice name and its recorded-count text, and highlights
 * the entry whose selected flag is set. A tap clears the flag on every entry, sets it on the
 * tapped one, redraws all rows and then calls the static listener's onClick with the position and
 * the entry. Selection lives in the entries themselves, so it survives rebinding, and after any
 * tap exactly one entry is selected. Long presses go only to onItemLongClick and change nothing.
 */
package com.galtatia.bingors;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galtatia.bingors.databinding.ListItemVozGrabadaV2Binding;

import java.util.List;

/**
 * Rows of the recorded voices in SettingsActivity: name and how many numbers are recorded. A tap
 * marks the row as the selected voice and hands it to the listener's onClick. The listener belongs
 * to the class, as in VozAdapter: SettingsActivity sets it once and builds new adapters later.
 */
public class VozGrabadaAdapter extends RecyclerView.Adapter<VozGrabadaAdapter.ViewHolder> {

    private final SettingsActivity activity;
    private final List<VozGrabadaClass> voces;
    private static ClickListener clickListener;

    public interface ClickListener {
        void onItemClick(int position, View v, String tipo);

        void onItemLongClick(int position, View v);

        void onClick(int position, VozGrabadaClass vgc);
    }

    public VozGrabadaAdapter(SettingsActivity activity, List<VozGrabadaClass> voces) {
        this.activity = activity;
        this.voces = voces;
    }

    public static void setOnItemClickListener(ClickListener listener) {
        clickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ListItemVozGrabadaV2Binding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VozGrabadaClass voz = voces.get(position);
        holder.binding.tvVozName.setText(voz.getNombreVoz());
        holder.binding.tvNumerosGrabados.setText(voz.getEstagrabado());
        // The selected voice is marked like the selected menu option.
        int fondo = ContextCompat.getColor(activity, R.color.default_number_background);
        // Unselected rows get a transparent background rather than being left alone, because a
        // recycled view may still carry the highlight from a selected entry bound earlier.
        holder.binding.container.setBackgroundColor(voz.getBVozSeleccionada() ? fondo : Color.TRANSPARENT);
        if (voz.getBVozSeleccionada()) {
            // Text on the highlight turns black or white by the background's luma. For example, a
            // background of 0xFF202020 gives (32·299 + 32·587 + 32·114) / 1000 = 32, which is
            // below 128, so the text is white.
            holder.binding.tvVozName.setTextColor(Utils.getContrastColor(fondo));
            holder.binding.tvNumerosGrabados.setTextColor(Utils.getContrastColor(fondo));
        } else {
            // Restores the colours saved from the freshly inflated row, undoing any contrast
            // colour that an earlier bind set on this recycled holder.
            holder.binding.tvVozName.setTextColor(holder.textColors);
            holder.binding.tvNumerosGrabados.setTextColor(holder.textColors);
        }
    }

    @Override
    public int getItemCount() {
        return voces.size();
    }

    /**
     * An inner, not static, class, so each holder can reach voces and notifyDataSetChanged of the
     * adapter that created it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final ListItemVozGrabadaV2Binding binding;
        final android.content.res.ColorStateList textColors;

        ViewHolder(ListItemVozGrabadaV2Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Captured in the constructor before any bind changes the colour, so it holds the
            // layout's own colour state list, including its pressed and disabled states.
            textColors = binding.tvVozName.getTextColors();
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // A row being removed, or not yet laid out after a data change, has no position;
                // the tap is ignored instead of indexing the list with -1.
                if (position == RecyclerView.NO_POSITION) return;
                for (VozGrabadaClass voz : voces) voz.setBVozSeleccionada(false);
                voces.get(position).setBVozSeleccionada(true);
                // Every row is rebound because the previously selected entry can be anywhere in
                // the list and must lose its highlight.
                notifyDataSetChanged();
                // The listener runs after the flags change, so it sees the new selection; the
                // entry is read from the list at the same position that was just marked.
                if (clickListener != null) clickListener.onClick(position, voces.get(position));
            });
            itemView.setOnLongClickListener(v -> {
                // Returning true consumes the long press, so no tap and no change of selection
                // follows it.
                if (clickListener != null) clickListener.onItemLongClick(getAdapterPosition(), v);
                return true;
            });
        }
    }
}
