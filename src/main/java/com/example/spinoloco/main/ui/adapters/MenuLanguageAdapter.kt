/*
 * Lists MenuLanguage.listOfLanguages in a RecyclerView, labels each row with the entry's string
 * resource, and passes the tapped entry's key to onItemClicked.
 */
package com.example.spinoloco.main.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.spinoloco.databinding.MenuOptionLayoutBinding
import com.example.spinoloco.main.domain.helpers.MenuLanguage

class MenuLanguageAdapter(val onItemClicked: (String) -> Unit) :
    RecyclerView.Adapter<MenuLanguageAdapter.MenuLanguageViewHolder>() {

    /**
     * Taken once at construction; bind and tap both index this same list.
     */
    val languagesList = MenuLanguage.listOfLanguages

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuLanguageViewHolder {
        val binding =
            MenuOptionLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = MenuLanguageViewHolder(binding)

        // Set once per holder; the row is looked up by layoutPosition when tapped, so a recycled
        // holder reports the row it shows now.
        holder.itemView.setOnClickListener {
            onItemClicked(languagesList[holder.layoutPosition].key)
        }

        return holder

    }

    override fun getItemCount(): Int {
        return languagesList.size
    }

    override fun onBindViewHolder(holder: MenuLanguageViewHolder, position: Int) {
        holder.bind(languagesList[position])
    }

    class MenuLanguageViewHolder(val binding: MenuOptionLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(menuLanguage: MenuLanguage) {
            // name is passed to getString, so it holds a string resource id, resolved in the row's
            // context.
            binding.pendingWithdrawals.text = binding.root.context.getString(menuLanguage.name)
        }
    }
}
