/*
 * RecyclerView adapter that shows each UpiPayConfigBean's name in a padded TextView and reports
 * taps through ClickListener.
 */
package com.bririro.onechat.ui.pay

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valralix.base.utils.dp

/** The UPI apps, one row each; a tap goes to [listener]. */
class AppsAdapterService(private val context: Context, private val list: List<UpiPayConfigBean>, private val listener: ClickListener) :
    RecyclerView.Adapter<AppsAdapterService.Holder>() {

    interface ClickListener {
        fun click(bean: UpiPayConfigBean?)
    }

    class Holder(val view: TextView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(TextView(context).apply { setPadding(16.dp, 12.dp, 16.dp, 12.dp) })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.view.text = list[position].name
        // The tapped row's bean is passed from the list, although the interface also accepts null.
        holder.view.setOnClickListener { listener.click(list[position]) }
    }

    override fun getItemCount() = list.size
}
