package menu

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import model.MenuEntry

/** A row of a menu list; a tap hands its entry to [onClick] (StoryActionHandler kind 2). */
class MenuItemHolder(itemView: View, @JvmField val onClick: (MenuEntry) -> Unit) : RecyclerView.ViewHolder(itemView)
