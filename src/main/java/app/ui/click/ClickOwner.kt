package app.ui.click

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.imageload.loadCircleImage
import app.model.ResultEvent
import jp.peep.app.R
import vn.braronex.app.peep.screen.searching.result.author.SearchResultAuthorViewHolder

/**
 * Author rows of a keyword result. A tap goes through ItemClickListener kind 0 to [callback].
 */
class ClickOwner(private val context: Context) : RecyclerView.Adapter<SearchResultAuthorViewHolder>() {

    @JvmField
    var callback: ClickCallback? = null

    val items = ArrayList<ResultEvent>()

    /** The rows bound since the list was last filled from its start. */
    val itemState = ItemState()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultAuthorViewHolder =
        SearchResultAuthorViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_result_author, parent, false))

    override fun onBindViewHolder(holder: SearchResultAuthorViewHolder, position: Int) {
        val author = items[position]
        itemState.bound.add(position)
        holder.tvAuthorName.text = author.name
        holder.tvAuthorDescription.text = author.description
        holder.imgAuthorAvatar.loadCircleImage(author.profileImage)
        holder.itemView.setOnClickListener(ItemClickListener(this, author, position, 0))
    }

    class ItemState {
        val bound = HashSet<Int>()

        fun reset() {
            bound.clear()
        }
    }
}
