/*
 * Kind 0 runs on a Long tick and finds the balloon whose questionId equals the fragment's pending
 * question. It scrolls the adapter's RecyclerView to that balloon, or to the last item if none
 * matches, and shows the balloon through the tracker when an id was pending. It then clears the
 * pending id. Any other kind records that a Boolean result arrived.
 */
package app.peep.reader;

import java.util.List;

import app.chapter.ChapterBalloonView;
import vn.braronex.app.peep.api.entity.ChapterBalloon;
import vn.braronex.app.peep.screen.story.normal.reading.ReadingNormalStoryAdapter;
import vn.braronex.app.peep.screen.story.normal.reading.ReadingNormalStoryFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class ScrollToQuestionAction implements Function1 {
    public final int kind;
    public final ReadingNormalStoryFragment fragment;

    public ScrollToQuestionAction(ReadingNormalStoryFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        ReadingNormalStoryFragment fragment = this.fragment;
        switch(this.kind) {
            case 0: {
                Long tick = (Long)arg;
                ReadingNormalStoryAdapter adapter = fragment.adapter;
                if(adapter == null) {
                    // Throws when the adapter was never set, so the code below never runs with a
                    // null adapter.
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                String questionUuid = fragment.getPendingQuestionUuid();
                Intrinsics.checkNotNullParameter(questionUuid, "questionUuid");
                // The fallback position when no balloon matches the pending id.
                int position = adapter.getItemCount() - 1;
                List balloons = adapter.balloons;
                int lastIndex = balloons.size() - 1;
                // Scroll to the balloon of the pending question, or to the last item if none matches
                if(lastIndex >= 0) {
                    // The search keeps the first match; questionIds [a, b, b] with uuid b give
                    // position 1, and an empty list skips the search.
                    int index = 0;
                    while(true) {
                        if(Intrinsics.areEqual(((ChapterBalloon)balloons.get(index)).questionId, questionUuid)) {
                            position = index;
                            break;
                        }
                        if(index == lastIndex) {
                            break;
                        }
                        ++index;
                    }
                }
                adapter.getRecyclerView().scrollToPosition(position);
                // An empty pending id or an empty balloon list skips the tracker, leaving only the
                // scroll.
                if(questionUuid.length() > 0 && !adapter.balloons.isEmpty()) {
                    ChapterBalloonView tracker = adapter.tracker;
                    if(tracker != null) {
                        // isLast tells the tracker whether the shown balloon is the final one.
                        boolean isLast = CollectionsKt.getLastIndex(adapter.balloons) == position;
                        Object balloon = adapter.balloons.get(position);
                        Intrinsics.checkNotNullExpressionValue(balloon, "get(...)");
                        tracker.setBalloonVisible(isLast, ((ChapterBalloon)balloon));
                    }
                }
                // Clearing the pending id keeps later ticks from scrolling to the same question
                // again.
                fragment.setPendingQuestionUuid("");
                return Unit.INSTANCE;
            }
            default: {
                Boolean result = (Boolean)arg;
                // Sets the flag whatever the Boolean's value.
                fragment.resultReceived = true;
                return Unit.INSTANCE;
            }
        }
    }
}
