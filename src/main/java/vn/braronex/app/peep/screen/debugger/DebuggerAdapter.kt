/*
 * Binds each DebuggerItem's title and content into an item_debugger row and handles two taps on
 * that row. A tap on the content posts an event on the shared bus, but only for the row whose
 * shown title is "maintenanceTesting". A tap on the copy control puts the content text on the
 * system clipboard and asks the listener to confirm. The holder is an inner class so its handlers
 * can reach the adapter's listener, and ButterKnife.bind fills its nullable view fields in its
 * init.
 */
package vn.braronex.app.peep.screen.debugger

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import debuggermvp.DebuggerListener
import app.event.EventBusHolder
import app.event.EventMessage
import jp.peep.app.R
import model.DebuggerItem

class DebuggerAdapter(val items: List<DebuggerItem>, val listener: DebuggerListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder creates only DebuggerViewHolder, so every holder passes this check.
        if (holder is DebuggerViewHolder) {
            // The !! relies on bind having set the fields in the holder's init; after unbind they
            // are null and this line would throw.
            holder.vTitle!!.text = items[position].title
            holder.vContent!!.text = items[position].content
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return DebuggerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_debugger, parent, false))
    }

    inner class DebuggerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        @JvmField @BindView(R.id.tv_title) var vTitle: TextView? = null
        @JvmField @BindView(R.id.tv_content) var vContent: TextView? = null

        init {
            ButterKnife.bind(this, view)
        }

        @OnClick(R.id.tv_content) fun onClickMaintenance() {
            // The check is on the title text currently shown, so content taps on every other row
            // do nothing.
            if (vTitle!!.text == "maintenanceTesting") {
                // Posts the maintenance test event on the shared bus, creating it on first use
                var holder = EventBusHolder.instance
                if (holder == null) {
                    holder = EventBusHolder()
                    EventBusHolder.instance = holder
                }
                holder.bus.post(EventMessage(23, true))
            }
        }

        @OnClick(R.id.tv_copy) fun onCopy() {
            val clipboard: ClipboardManager = itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip label is empty, and only the content text is copied, not the title.
            val clip = ClipData.newPlainText("", vContent!!.text.toString())
            clipboard.setPrimaryClip(clip)
            // listener is nullable; with no listener the copy still happens but no confirmation
            // appears.
            listener?.showCopySuccess()
        }
    }
}
