/*
 * Drop-down adapter that tracks one selected position, tinting the selected row's text background
 * white and the others with the auth box colour, and reports each row tap through the callback.
 * The constructor passes no list, so items come from ArrayAdapter's add methods. setSelected only
 * stores the position, so callers must refresh the views themselves.
 */
package com.example.spinoloco.uiAuthentification

import android.content.Context
import android.content.res.ColorStateList
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import android.widget.TextView
import com.example.spinoloco.R

class DateDropDownAdapter(
    context: Context,
    private val onItemPositionSelected: (Int) -> Unit
) :
    ArrayAdapter<Any>(context, 0) {

    /**
     * -1 matches no row, so nothing is highlighted until a tap or setSelected.
     */
    private var selectedPosition = -1

    fun setSelected(position: Int) {
        this.selectedPosition = position
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val currentItem = getItem(position)

        Log.d("DateDropDownAdapter", "getView called for position $position")

        // Reuses the recycled row when one is given, so each bind must reset text, tint and
        // listener.
        val view: View = convertView ?: LayoutInflater.from(context).inflate(
            R.layout.item_date_spinner,
            parent,
            false
        )

        val textView: TextView? = view.findViewById(R.id.text1)

        if (textView != null) {
            // Shows the item's toString, so any item type displays without conversion.
            textView.text = currentItem.toString()
            setBackgroundSelected(textView, selectedPosition == position)
        }
        val layoutElement = view.findViewById<RelativeLayout>(R.id.item_layout)
        if (layoutElement != null) {
            // The listener is set again on each bind so a recycled row reports its current
            // position, not the one it showed before.
            layoutElement.setOnClickListener {
                selectedPosition = position
                // The redraw removes the tint from the previously selected row.
                notifyDataSetChanged() // Notify adapter to update views
                onItemPositionSelected.invoke(position)
            }
        }
        return view
    }

    private fun setBackgroundSelected(textView: TextView, isSelected: Boolean) {

        val colorStateList = ColorStateList.valueOf(
            if (isSelected) textView.context.getColor(R.color.white)
            else textView.context.getColor(R.color.auth_box_background)
        )

        textView.backgroundTintList = colorStateList
    }
}
