/*
 * Shows image bonuses in a RecyclerView. Each row loads the bonus image with a cache strategy,
 * shows its text, and shows a dark overlay when the bonus is dark. A tap on the image passes that
 * bonus to the optional listener.
 */
package vn.braronex.app.peep.screen.story.base.cover

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.imageload.loadWithCacheStrategy
import extension.setVisible
import jp.peep.app.R
import util.setOnClick
import vn.braronex.app.peep.api.entity.ImageBonus
import vn.braronex.app.peep.screen.story.jalletor.ImageBonusViewHolder

class ImageBonusAdapter(
        @JvmField
        var listener: OnBonusClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter never notifies itself of changes, so callers that edit this list must call a
     * notify method afterwards.
     */
    var bonuses = ArrayList<ImageBonus>()

    override fun getItemCount(): Int {
        return bonuses.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder makes an ImageBonusViewHolder for every
        // viewType.
        holder as ImageBonusViewHolder
        val item = bonuses[position]
        holder.vImage.loadWithCacheStrategy(item.imageUrl)
        holder.vDes.text = item.text
        holder.vDark.setVisible(item.isDark)

        // The listener is read at tap time, so a listener set or cleared after binding still
        // applies, and a null listener makes the tap do nothing.
        holder.vImage.setOnClick {
            listener?.onBonusClick(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ImageBonusViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_image_bonus, parent, false))
    }

    interface OnBonusClickListener {
        fun onBonusClick(bonus: ImageBonus)

        // Members the Java callbacks call
        /** The bonus image was tapped (the name ResultLambda kind 11 calls [onBonusClick] by). */
        fun onImageBonusClicked(bonus: ImageBonus) = onBonusClick(bonus)
    }
}
