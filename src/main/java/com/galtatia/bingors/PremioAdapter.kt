/*
 * Binds each Premio in the list to one row: the card number, drawn in that card's own text and
 * background colours, then the card title and the prize description. The list is held by
 * reference, so rows change only after the adapter is notified.
 */
package com.galtatia.bingors

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galtatia.bingors.databinding.ListItemPriceBinding

/**
 * Lists the prizes ScanQR found, one row each: the card number in the card's colours, the card
 * title and the prize.
 */
class PremioAdapter(private val scanQR: ScanQR, private val listaPremios: ArrayList<Premio>) :
    RecyclerView.Adapter<PremioAdapter.ViewHolder>() {

    class ViewHolder(val binding: ListItemPriceBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * Rows inflate from the ScanQR activity's context and are not attached, because
         * RecyclerView adds them itself.
         */
        return ViewHolder(ListItemPriceBinding.inflate(LayoutInflater.from(scanQR), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val premio = listaPremios[position]
        holder.binding.tvrvNCarton.text = premio.numerocarton.toString()
        // colorTexto and colorFondo are colour ints used exactly as given; no contrast is worked
        // out here.
        holder.binding.tvrvNCarton.setTextColor(premio.colorTexto)
        holder.binding.tvrvNCarton.setBackgroundColor(premio.colorFondo)
        holder.binding.tvrvItemCarton.text = premio.titulo
        holder.binding.tvrvItemLinea.text = premio.descripcion
    }

    override fun getItemCount(): Int = listaPremios.size
}
