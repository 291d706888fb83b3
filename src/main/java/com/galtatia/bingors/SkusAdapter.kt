/*
 * Lists store products, each with its name and its one-time purchase price on a button. Taps and
 * long presses on that button go to one listener held in the companion object. Because the
 * listener is static, one set earlier serves every adapter instance, and buttons do nothing until
 * it is set.
 */
package com.galtatia.bingors

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.ProductDetails
import com.galtatia.bingors.databinding.ListItemPurchaseBinding

/**
 * The products Iap offers: name and price; a tap on the price reaches the listener set with
 * setOnItemClickListener.
 */
class SkusAdapter(private val iap: Iap, private val productDetailsList: List<ProductDetails>) :
    RecyclerView.Adapter<SkusAdapter.SkuViewHolder>() {

    interface ClickListener {
        fun onItemClick(position: Int, v: View?)
        fun onItemLongClick(position: Int, v: View?)
    }

    companion object {
        private var clickListener: ClickListener? = null

        fun setOnItemClickListener(clickListener: ClickListener) {
            this.clickListener = clickListener
        }
    }

    class SkuViewHolder(val binding: ListItemPurchaseBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkuViewHolder =
        SkuViewHolder(ListItemPurchaseBinding.inflate(iap.layoutInflater, parent, false))

    override fun onBindViewHolder(holder: SkuViewHolder, position: Int) {
        val productDetails = productDetailsList[position]
        holder.binding.tvrvItemName.text = productDetails.name
        /**
         * A product without a one-time purchase offer yields null here, and the button shows no
         * price.
         */
        holder.binding.buttonrvItemPrice.text = productDetails.oneTimePurchaseOfferDetails?.formattedPrice
        /**
         * The lambda reads adapterPosition when the tap happens, not when the row is bound, so a
         * recycled or moved row reports its current position.
         */
        holder.binding.buttonrvItemPrice.setOnClickListener { clickListener?.onItemClick(holder.adapterPosition, it) }
        holder.binding.buttonrvItemPrice.setOnLongClickListener {
            clickListener?.onItemLongClick(holder.adapterPosition, it)
            // Returning true consumes the long press, so it does not also count as a tap.
            true
        }
    }

    override fun getItemCount() = productDetailsList.size
}
