package vn.braronex.app.peep.screen.comment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.comment.actions.CommentLikeClickListener
import app.comment.actions.CommentReplyClickListener
import com.bumptech.glide.Glide
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.Comment

/**
 * The comments of one tab. A row shows the author, the date, the text and the like count; the like
 * button and the menu button pass the comment to [onAction] with an action code (see
 * app.comment.actions.CommentActionHandler), the block button with code 6. [onChanged] refreshes the
 * other tab.
 */
class ListCommentAdapter(
    val context: Context,
    var items: MutableList<Comment>,
    private val openFromNormalFinish: Boolean,
    private val onChanged: () -> Unit,
    private val onAction: (Comment, Int, ViewHolder) -> Unit
) : RecyclerView.Adapter<ListCommentAdapter.ViewHolder>() {

    /** Set once a further page was appended. */
    var loadedMore = false

    /** Background of the rows of the user's own comments. */
    val selectedBackgroundColor: Int =
        ContextCompat.getColor(context, if (openFromNormalFinish) R.color.white else R.color.text_color_main_1)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_list_comment, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onAction = onAction
        holder.bind(context, items[position], selectedBackgroundColor)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val avatar: ImageView = itemView.findViewById(R.id.iv_user_avatar)
        private val name: TextView = itemView.findViewById(R.id.tv_user_name)
        private val date: TextView = itemView.findViewById(R.id.tv_comment_date)
        private val body: TextView = itemView.findViewById(R.id.tv_comment)
        private val likeCount: TextView = itemView.findViewById(R.id.tv_like_count)
        private val like: ImageView = itemView.findViewById(R.id.iv_like)
        val menuView: View = itemView.findViewById(R.id.iv_comment_menu)
        val blockView: View = itemView.findViewById(R.id.tv_block_user)

        /** The row's actions; [bind] hands them the comment it shows. */
        var onAction: ((Comment, Int, ViewHolder) -> Unit)? = null

        fun getReplyView(): View = like

        fun bind(context: Context, comment: Comment, selectedBackgroundColor: Int) {
            Glide.with(context).load(comment.author.avatar).circleCrop().into(avatar)
            name.text = comment.author.name
            date.text = comment.createdAt
            body.text = comment.body
            likeCount.text = comment.numLikes.toString()
            like.isSelected = comment.isLiked
            blockView.visibility = if (comment.author.isMyself) View.GONE else View.VISIBLE
            if (comment.author.isMyself) itemView.setBackgroundColor(selectedBackgroundColor) else itemView.background = null
            // A rebind after a like or an unlike enables the like button again, for the new state.
            val action = onAction ?: return
            like.isClickable = true
            like.setOnClickListener(CommentReplyClickListener(this, comment, action))
            menuView.setOnClickListener(CommentLikeClickListener(comment, action, this))
            blockView.setOnClickListener { action(comment, 6, this) }
        }

        companion object {
            @JvmField
            val HOLDER_TYPE = 0
        }
    }
}
