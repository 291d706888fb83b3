package com.galtatia.bingors

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galtatia.bingors.databinding.ListItemPatternBinding
import java.util.Locale

/**
 * Rows of table patterns75: the name and the 5x5 grid, marked cells in default_pattern_marked.
 * The click listener and filter are static and serve the adapter made last (Patterns75, or the
 * pattern dialog of Bingo75).
 */
class PatternAdapter(private val context: Context, var listPatterns75: MutableList<Pattern75>) :
    RecyclerView.Adapter<PatternAdapter.ViewHolder>() {

    interface ClickListener {
        fun onItemClick(position: Int, v: View)
        fun onItemLongClick(position: Int, v: View)
    }

    companion object {
        private var clickListener: ClickListener? = null
        private lateinit var patternAdapter: PatternAdapter

        @JvmStatic
        fun setOnItemClickListener(clickListener: ClickListener) {
            this.clickListener = clickListener
        }

        /**
         * Refills the adapter's list in place with the patterns of listPatterns75v2 whose name
         * holds text, ignoring case; an empty text keeps them all. The caller refreshes the view.
         */
        @JvmStatic
        fun filter(text: String, listPatterns75v2: List<Pattern75>) {
            val listPatterns75 = patternAdapter.listPatterns75
            listPatterns75.clear()
            for (patterns75 in listPatterns75v2) {
                if (patterns75.name.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))) {
                    listPatterns75.add(patterns75)
                }
            }
        }
    }

    init {
        patternAdapter = this
    }

    // Patterns75kt sets the listener on its adapter.
    @JvmName("setOnItemClickListenerKt")
    fun setOnItemClickListener(clickListener: ClickListener) {
        Companion.setOnItemClickListener(clickListener)
    }

    class ViewHolder(val binding: ListItemPatternBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener { clickListener?.onItemClick(bindingAdapterPosition, it) }
            itemView.setOnLongClickListener {
                clickListener?.onItemLongClick(bindingAdapterPosition, it)
                true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ListItemPatternBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val pattern75 = listPatterns75[position]
        val values = pattern75.pattern.split(",")
        holder.binding.textViewPatternName.text = pattern75.name
        with(holder.binding) {
            listOf(tvC1, tvC2, tvC3, tvC4, tvC5, tvC6, tvC7, tvC8, tvC9, tvC10, tvC11, tvC12, tvC13,
                tvC14, tvC15, tvC16, tvC17, tvC18, tvC19, tvC20, tvC21, tvC22, tvC23, tvC24, tvC25)
        }.forEachIndexed { i, celda ->
            // The centre (cell 13) is fixed and keeps the layout's colour.
            if (i != 12) {
                celda.setBackgroundColor(ContextCompat.getColor(context,
                    if (values[i] == "1") R.color.default_pattern_marked else R.color.default_pattern_free))
            }
        }
    }

    override fun getItemCount(): Int = listPatterns75.size
}
