/*
 * Wires a DebuggerViewHolder to its row views by id. It looks up the title and content views,
 * casts them to TextView, and stores them in the holder's fields. It attaches click listeners that
 * call onClickMaintenance for the content view and onCopy for the copy view. It keeps its own
 * references to the clicked views so unbind can detach the listeners and null the holder fields;
 * unbind may succeed only once.
 */
package vn.braronex.app.peep.screen.debugger

import android.view.View
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils
import jp.peep.app.R

class `DebuggerAdapter$DebuggerViewHolder_ViewBinding` @UiThread constructor(target: DebuggerAdapter.DebuggerViewHolder, view: View) : Unbinder {

    private var target: DebuggerAdapter.DebuggerViewHolder? = target

    private var maintenanceView: View? = null

    private var copyView: View? = null

    init {
        // findRequiredView throws if the id is missing from the layout, and castView throws if the
        // view is not a TextView. The quoted text names the field in that error.
        target.vTitle = Utils.castView(Utils.findRequiredView(
                view, R.id.tv_title, "field 'vTitle'"), R.id.tv_title, "field 'vTitle'", TextView::class.java)
        val contentView = Utils.findRequiredView(
                view, R.id.tv_content, "field 'vContent' and method 'onClickMaintenance'")
        target.vContent = Utils.castView(contentView, R.id.tv_content, "field 'vContent'", TextView::class.java)
        // The content view is both a field and a click target, so it is also kept here for unbind
        // to clear its listener.
        maintenanceView = contentView
        contentView.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                target.onClickMaintenance()
            }
        })
        val copy = Utils.findRequiredView(view, R.id.tv_copy, "method 'onCopy'")
        copyView = copy
        copy.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                target.onCopy()
            }
        })
    }

    override fun unbind() {
        // A second unbind throws, because the first call set target to null.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

        this.target = null

        target.vTitle = null
        target.vContent = null

        // Removing the listeners releases the anonymous objects that still hold the old target.
        maintenanceView?.setOnClickListener(null)
        maintenanceView = null
        copyView?.setOnClickListener(null)
        copyView = null
    }
}
