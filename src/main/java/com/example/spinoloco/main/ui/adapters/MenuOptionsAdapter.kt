/*
 * Shows ItemsData rows by contentTitle and routes each tap by its link. Links containing
 * "smartico" are parsed for the dp query parameter, which goes to smarticoCallback, while any
 * other link goes whole to onItemClicked. The list is set through submitList and read by index on
 * both bind and tap.
 */
package com.example.spinoloco.main.ui.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.core.data.db.entites.ItemsData
import com.example.spinoloco.databinding.MenuOptionLayoutBinding
import java.net.URLDecoder

class MenuOptionsAdapter(
    val onItemClicked: (String) -> Unit,
    val smarticoCallback: (String) -> Unit
) :
    RecyclerView.Adapter<MenuOptionsAdapter.MenuOptionViewHolder>() {
    /**
     * Starts empty, so the adapter reports zero rows until submitList is called.
     */
    var optionsList: List<ItemsData> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuOptionViewHolder {
        val binding =
            MenuOptionLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = MenuOptionViewHolder(binding)

        holder.itemView.setOnClickListener {
            // The row is looked up by layoutPosition at tap time, so a recycled holder reads the
            // link of the row it shows now.
            val url = optionsList[holder.layoutPosition].link!!
            // Smartico links carry their deep link target in the "dp" query parameter
            if (url.contains("smartico")) {
                val params = parseQueryString(url)
                // If dp is missing or blank, the callback gets the literal "default"; for
                // "x?smartico&dp=home%2Flobby" it gets "home/lobby".
                val dp = params["dp"] ?: "default"
                smarticoCallback(dp)
                Log.d("smarticoDp", dp)
            } else {
                onItemClicked(url)
            }

        }

        return holder

    }

    override fun getItemCount(): Int {
        return optionsList.size
    }

    /**
     * Only the text between the first and second "?" is read; with no "?" the map is empty. E.g.
     * "x?dp=home%2Flobby&ref=" gives {dp=home/lobby}: ref is dropped because its value is blank. A
     * repeated key keeps its last value.
     */
    fun parseQueryString(url: String): Map<String, String> {
        val query = url.split("?").getOrElse(1) { "" }
        val parameters = query.split("&")
        val paramMap = mutableMapOf<String, String>()

        for (parameter in parameters) {
            // A value holding "=" is cut at it: "a=b=c" maps a to "b".
            val keyValue = parameter.split("=")
            val key = keyValue[0]
            // A bare key such as "flag" has no second part and is skipped.
            val rawValue = keyValue.getOrNull(1) ?: continue
            if (key.isNotBlank() && rawValue.isNotBlank()) {
                // URLDecoder also turns "+" into a space and throws IllegalArgumentException on a
                // malformed "%" escape.
                val value = URLDecoder.decode(rawValue, "UTF-8")
                paramMap[key] = value
            }
        }
        return paramMap
    }

    fun submitList(list: List<ItemsData>) {
        // Swaps the list reference; rows read it on their next bind or tap.
        optionsList = list
    }

    override fun onBindViewHolder(holder: MenuOptionViewHolder, position: Int) {
        holder.bind(optionsList[position])
    }

    class MenuOptionViewHolder(val binding: MenuOptionLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(menuOption: ItemsData) {
            binding.pendingWithdrawals.text = menuOption.contentTitle
        }
    }
}
