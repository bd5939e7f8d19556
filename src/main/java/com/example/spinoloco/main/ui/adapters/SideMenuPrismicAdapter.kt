/*
 * Displays SideMenuData rows as side-menu entries with a title and an image. A row whose
 * categoryContentId is "MyAccount" works as an accordion over a nested list, and every other row
 * is a selectable category. Category taps mark the row through selected and send its link uid to
 * callback. Accordion taps toggle isExpanded and show or hide a nested MenuOptionsAdapter over
 * accordionList, whose taps go to callback or smarticoCallback. Both flags live in the adapter, so
 * each bind reads them to restore a row's look after recycling.
 */
package com.example.spinoloco.main.ui.adapters

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.example.core.data.db.entites.ItemsData
import com.example.core.data.db.entites.SideMenuData
import com.example.spinoloco.R
import com.example.spinoloco.databinding.SideMenuItemHolderBinding
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou
import java.util.Locale

class SideMenuPrismicAdapter(
    val callback: (String) -> Unit,
    val smarticoCallback: (String) -> Unit,
    val accordionList: List<ItemsData>
) : ListAdapter<SideMenuData, RecyclerView.ViewHolder>(SideMenuDataComparator) {
    /**
     * One flag for the whole adapter, shared by every MyAccount row; handleAccordionElement reads
     * it on bind and flips it on each tap.
     */
    var isExpanded = false
    /**
     * Adapter position of the highlighted category row; -1 matches no position, so no row starts
     * highlighted.
     */
    var selected = -1
    val userLocale: Locale = Locale.getDefault()
    /**
     * Read once from the default locale at construction; "ar" switches titles to left-to-right
     * text with right gravity.
     */
    var language: String = userLocale.language

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            SideMenuItemHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SideMenuViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return

        // onCreateViewHolder builds only SideMenuViewHolder, so this cast holds for every holder.
        with(holder as SideMenuViewHolder) {
            // The MyAccount row takes its background from isExpanded in handleAccordionElement,
            // not from selected.
            if (item.categoryContentId != "MyAccount") {
                if (position == selected)
                    binding.bgSideMenuRv.setBackgroundColor(itemView.resources.getColor(R.color.activeSideMenuTab))
                else
                    binding.bgSideMenuRv.setBackgroundColor(itemView.resources.getColor(R.color.transperant))
            }
            if (item.categoryContentId == "MyAccount")
                handleAccordionElement()
            else {
                // A recycled holder may come from the accordion row.
                binding.sideMenuRvChevron.visibility = View.GONE
                binding.nestedRvSideMenu.visibility = View.GONE
                binding.bgSideMenuRv.setOnClickListener {
                    // Redraws the old selection first so its highlight clears, then records and
                    // redraws this row. E.g. with selected 2, tapping row 5 rebinds 2 transparent
                    // and 5 with activeSideMenuTab.
                    notifyItemChanged(selected)
                    val uid = item.categoryLink?.uid!!
                    // A uid of "casino.live" reaches callback as "casino/live".
                    callback(uid.replace(".", "/"))
                    selected = position
                    notifyItemChanged(position)
                }
            }
            // Line breaks in the title become spaces so the label reads as one line.
            binding.titleSideMenuRv.text = item.categoryTitle?.replace("\n", " ")
            if (language == "ar") {
                binding.titleSideMenuRv.textDirection = View.TEXT_DIRECTION_LTR
                binding.titleSideMenuRv.gravity = Gravity.RIGHT
            }
            // Builds a Glide request through GlideToVectorYou, loads categoryImage's url with a
            // cross-fade, and puts the result into imageSideMenuRv.
            val requestBuilder =
                GlideToVectorYou.init().with(this.itemView.context).requestBuilder
            requestBuilder.load(item.categoryImage?.url)
                .transition(DrawableTransitionOptions.withCrossFade()).apply(RequestOptions())
                .into(binding.imageSideMenuRv)
        }
    }

    private fun SideMenuViewHolder.handleAccordionElement() {
        // A new nested adapter is built on each bind of the MyAccount row, sharing the outer
        // callback and smarticoCallback, so option taps reach the same handlers as category taps.
        val adapter = MenuOptionsAdapter(callback, smarticoCallback)
        binding.sideMenuRvChevron.visibility = View.VISIBLE

        binding.nestedRvSideMenu.layoutManager = LinearLayoutManager(binding.root.context)
        binding.nestedRvSideMenu.adapter = adapter
        adapter.submitList(accordionList)
        // A rebind shows the state that the flag holds.
        binding.nestedRvSideMenu.visibility = if (isExpanded) View.VISIBLE else View.GONE
        binding.sideMenuRvChevron.setImageResource(if (isExpanded) R.drawable.myaccount_down else R.drawable.myaccount_right)
        binding.bgSideMenuRv.setBackgroundColor(itemView.resources.getColor(if (isExpanded) R.color.activeSideMenuTab else R.color.transperant))
        // The tap sets the chevron, background and nested list directly, without a rebind, then
        // flips the shared flag so later binds show the same state.
        binding.bgSideMenuRv.setOnClickListener {
            if (!isExpanded) {
                binding.sideMenuRvChevron.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        binding.root.context.resources,
                        R.drawable.myaccount_down,
                        null
                    )
                )
                binding.bgSideMenuRv.setBackgroundColor(itemView.resources.getColor(R.color.activeSideMenuTab))
                binding.nestedRvSideMenu.visibility = View.VISIBLE
            } else {
                binding.sideMenuRvChevron.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        binding.root.context.resources,
                        R.drawable.myaccount_right,
                        null
                    )
                )
                binding.bgSideMenuRv.setBackgroundColor(itemView.resources.getColor(R.color.transperant))
                binding.nestedRvSideMenu.visibility = View.GONE
            }
            isExpanded = !isExpanded
        }

    }

    /**
     * areItemsTheSame returns false for every pair, so each submitted list is diffed as removals
     * of all old rows and insertions of all new ones.
     */
    object SideMenuDataComparator : DiffUtil.ItemCallback<SideMenuData>() {
        override fun areItemsTheSame(oldItem: SideMenuData, newItem: SideMenuData): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: SideMenuData, newItem: SideMenuData): Boolean {
            return oldItem.categoryTitle == newItem.categoryTitle
        }
    }

    /**
     * Holds the binding that onBindViewHolder and handleAccordionElement write to.
     */
    class SideMenuViewHolder(val binding: SideMenuItemHolderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(game: String, isAuthorized: Boolean, isStarted: Boolean) {
            itemView.resources
        }
    }
}
