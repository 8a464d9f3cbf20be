/*
 * One click listener shared by two lists, with the meaning of its three Object fields set by kind.
 * Kind 0 toggles a bulk-purchase chapter's selection in the series header and tells the header's
 * listener. Any other kind belongs to a balloon row in the normal reading adapter: it shows the
 * balloon info when the text is non-empty, and otherwise scrolls the adapter to the bottom.
 */
package app.listeners;

import android.view.View;

import app.chapter.ChapterBalloonView;
import app.model.BulkChapter;

import vn.braronex.app.peep.api.entity.ChapterBalloon;
import vn.braronex.app.peep.screen.bulkpurchase.SeriesBulkPurchaseHeader;
import vn.braronex.app.peep.screen.story.normal.reading.ReadingNormalStoryAdapter;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Kind 0 holds the BulkChapter, and other kinds hold the balloon text, which may be null.
     */
    public final Object value;
    /**
     * Kind 0 holds the SeriesBulkPurchaseHeader, and other kinds hold the
     * ReadingNormalStoryAdapter.
     */
    public final Object owner;
    /**
     * Kind 0 holds the row's view holder, and other kinds hold the ChapterBalloon.
     */
    public final Object item;

    public ItemClickListener(Object value, Object owner, Object item, int kind) {
        this.kind = kind;
        this.value = value;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // i stays 1 for a null or empty text and becomes 0 only for non-empty text.
        int i = 1;
        switch (kind) {
            case 0:
                BulkChapter bulkChapter = (BulkChapter) value;
                SeriesBulkPurchaseHeader header = (SeriesBulkPurchaseHeader) owner;
                SeriesBulkPurchaseHeader.ChapterBulkPurchaseViewHolder model = (SeriesBulkPurchaseHeader.ChapterBulkPurchaseViewHolder) item;
                // A click on a non-selectable chapter changes nothing.
                if (bulkChapter.selectable) {
                    // The flag is flipped and stored first, so the icon and the listener both see
                    // the new value.
                    header.updateCheckIcon(model, bulkChapter.isSelected = !bulkChapter.isSelected);
                    SeriesBulkPurchaseHeader.Listener listener = header.listener;
                    if (listener != null) {
                        listener.onChapterClicked(header, bulkChapter);
                    }
                }
                return;
            default:
                String text = (String) value;
                ReadingNormalStoryAdapter adapter = (ReadingNormalStoryAdapter) owner;
                ChapterBalloon balloon = (ChapterBalloon) item;
                if (!(text == null || text.length() == 0)) {
                    i = 0;
                }
                if (i == 0) {
                    ChapterBalloonView chapterBalloonView = adapter.tracker;
                    // With no tracker set, a click on non-empty text does nothing.
                    if (chapterBalloonView != null) {
                        chapterBalloonView.showBalloonInfo(balloon);
                    }
                } else {
                    ReadingNormalStoryAdapter.scrollToBottom(adapter);
                }
                return;
        }
    }
}
