/*
 * Stops a reading balloon row's sound effect when the RecyclerView recycles it, through one shared
 * listener that holds no state.
 */
package reader;

import androidx.recyclerview.widget.RecyclerView;

import vn.braronex.app.peep.screen.story.normal.reading.ReadingNormalStoryAdapter;

/**
 * A balloon row that leaves the screen stops its sound effect.
 */
public final class RecyclerCleaner implements RecyclerView.RecyclerListener {

    public static final RecyclerCleaner INSTANCE = new RecyclerCleaner();

    private RecyclerCleaner() {
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Only holders of the normal-story adapter have a sound to stop, so any other holder is
        // left as it is.
        if (holder instanceof ReadingNormalStoryAdapter.BaseViewHolder) {
            ((ReadingNormalStoryAdapter.BaseViewHolder) holder).stopSoundEffect();
        }
    }
}
