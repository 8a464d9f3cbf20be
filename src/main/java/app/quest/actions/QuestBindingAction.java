/*
 * Click callback taking the clicked View, with kind choosing one of several behaviours for
 * different list rows. Kind 0 toggles a quest's selected flag in QuestAdapter and kind 1 a gacha
 * story's in PremiumAdapter; both then redraw only that row. Kind 3 opens a genre banner's url.
 * Kind 2 and any other value reach the ranking branch. Both the banner and ranking branches then
 * log the click through TopPageCallback with a position one below the stored one.
 */
package app.quest.actions;

import android.view.View;

import app.dispatch2.ClickActionRunner;

import chapter.PremiumAdapter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.model.BaseSection;
import app.model.GenreBannerInfo;

import app.peep.reader.ChapterViewerPresenter;


import app.result.ResultBuilder;


import app.story.ErrorMessageHandler;

import vn.braronex.app.peep.api.entity.GachaStory;
import vn.braronex.app.peep.api.entity.Quest;
import vn.braronex.app.peep.screen.quest.QuestAdapter;
import vn.braronex.app.peep.screen.toppage.TopPageCallback;
import vn.braronex.app.peep.screen.toppage.TopPageGenreBannerViewHolder;
import vn.braronex.app.peep.screen.toppage.TopPageRankingViewHolder;

public final class QuestBindingAction implements Function1 {
    public final int kind;
    public final Object target;
    public final int position;
    public final Object payload;

    /**
     * kind values: 0 quest toggle, 1 gacha toggle, 3 banner. 2 and any other value reach the
     * ranking branch, and target and payload must match the chosen branch's casts.
     */
    public QuestBindingAction(Object target, int position, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                QuestAdapter adapter = (QuestAdapter) this.target;
                int position = this.position;
                Quest quest = (Quest) this.payload;
                View view = (View) value;
                int viewType = QuestAdapter.StagedQuestViewHolder.VIEW_TYPE_STAGED;
                // Rotation animation is switched on before the row is redrawn, so the redraw can
                // use it.
                adapter.setAnimateRotation(true);
                // getOrNull gives null for a position outside the list, so a stale position only
                // skips the toggle; the row is still marked changed.
                Quest found = CollectionsKt.getOrNull(adapter.getItems(), position);
                if (found != null) {
                    // The captured quest's flag is negated and written to the list entry. For
                    // example, captured false sets the entry to true, even if the entry's own flag
                    // differs.
                    found.selected = !quest.selected;
                }
                adapter.notifyItemChanged(position);
                return Unit.INSTANCE;
            }
            case 1: {
                PremiumAdapter adapter = (PremiumAdapter) this.target;
                int position = this.position;
                Ref.ObjectRef holder = (Ref.ObjectRef) this.payload;
                View view = (View) value;
                // Unlike kind 0, nothing checks bounds here, so a stale position throws
                // IndexOutOfBoundsException. The GachaStory is read from the Ref.ObjectRef at
                // click time, not at bind time.
                adapter.getGachaStories().get(position).selected = !((GachaStory) holder.element).selected;
                adapter.notifyItemChanged(position);
                return Unit.INSTANCE;
            }
            case 3: {
                TopPageGenreBannerViewHolder holder = (TopPageGenreBannerViewHolder) this.target;
                GenreBannerInfo info = (GenreBannerInfo) this.payload;
                int position = this.position;
                View view = (View) value;
                TopPageCallback callback1 = holder.callback;
                if (callback1 != null) {
                    // With no callback set, neither the click nor the log happens.
                    callback1.onBannerClick(info.url);
                }
                TopPageCallback callback2 = holder.callback;
                if (callback2 != null) {
                    // Only the local copy is decremented: a stored position of 3 is logged as 2,
                    // and the field stays 3.
                    position--;
                    // Passes the literal "custom_banner" together with the banner's name and id.
                    TopPageCallback.Companion.logClick(callback2, null, null, position, null, "custom_banner", info.name, info.id,
                                    null, null, 384, null);
                }
                return Unit.INSTANCE;
            }
            default: {
                TopPageRankingViewHolder holder = (TopPageRankingViewHolder) this.target;
                int position = this.position;
                BaseSection section = (BaseSection) this.payload;
                View view = (View) value;
                TopPageCallback callback1 = holder.callback;
                if (callback1 != null) {
                    callback1.onRankingClick();
                }
                TopPageCallback callback2 = holder.callback;
                if (callback2 != null) {
                    // Same adjustment as the banner branch: the position is logged one lower.
                    position--;
                    // Logs section.type in place of the banner literal and passes no name or id.
                    TopPageCallback.Companion.logClick(callback2, null, null, position, null, section.type, null, null, null,
                                    null, 448, null);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Constructor for the banner case that fixes kind at 3.
     */
    public QuestBindingAction(TopPageGenreBannerViewHolder target, GenreBannerInfo payload, int position) {
        this.kind = 3;
        this.target = target;
        this.payload = payload;
        this.position = position;
    }
}
