/*
 * Click handlers for the reading-finish activity, chosen by kind. Kind 0 scrolls the outer
 * NestedScrollView so the selected chapter row lands about a third of the way down the screen,
 * then refreshes the chapter adapter. Any other kind forwards a tap to the presenter's
 * onStoryDetailTapped.
 */
package app.draralio;

import android.util.DisplayMetrics;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import chapterlist.ChapterListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vn.braronex.app.peep.api.entity.ChapterListItem;
import vn.braronex.app.peep.mvp.MvpActivity;
import vn.braronex.app.peep.screen.story.branchreadingfinish.BranchReadingFinishActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollToChapterLambda implements Function1 {
    public final int kind;
    public final BranchReadingFinishActivity activity;

    public ScrollToChapterLambda(BranchReadingFinishActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                {
                    BranchReadingFinishActivity activity = this.activity;
                    View it = (View) arg;
                    int zero = BranchReadingFinishActivity.ZERO;

                    final DisplayMetrics metrics = new DisplayMetrics();
                    // Fills the metrics from the default display, so heightPixels is the screen
                    // height.
                    activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

                    final int screenHeight = metrics.heightPixels;

                    final int[] linearLayoutLocation = new int[2];
                    activity.getVChapters().getLocationOnScreen(linearLayoutLocation);
                    // This is the scroll needed to put the list's top at one third of the screen.
                    // For example, a list top at y=1500 on an 1800-pixel screen gives 1500 - 600 =
                    // 900.
                    final int desiredScrollHeight = linearLayoutLocation[1] - screenHeight / 3;

                    int heightLandmarkView;
                    final ChapterListAdapter chapterListAdapter = activity.chapterAdapter;
                    if (chapterListAdapter != null) {
                        final RecyclerView vChapters = activity.getVChapters();

                        List<ChapterListItem> chapters = chapterListAdapter.chapterRows();
                        // An empty list gives lastIndex -1, and the search is skipped.
                        int lastIndex = chapters.size() - 1;
                        int indexLandmarkView;
                        // Position of the selected chapter, or 0 when it is not in the list
                        findLandmark:
                        {
                            // A match leaves the labelled block with its index, while running out
                            // of rows falls through to the reset to 0.
                            if (lastIndex >= 0) {
                                indexLandmarkView = 0;
                                while (true) {
                                    // Kotlin's areEqual also counts two null uuids as equal.
                                    if (Intrinsics.areEqual(chapters.get(indexLandmarkView).uuid, chapterListAdapter.selectedChapterUuid())) {
                                        break findLandmark;
                                    }
                                    if (indexLandmarkView == lastIndex) {
                                        break;
                                    }
                                    indexLandmarkView++;
                                }
                            }
                            indexLandmarkView = 0;
                        }

                        int heightCurrentPosition = 0;
                        // Sums the heights of the rows above the selected one. Rows without a
                        // bound view holder add 0. For example, three 200-pixel rows above the
                        // match add 600.
                        for (int i = 0; i < indexLandmarkView; i++) {
                            final RecyclerView.ViewHolder viewHolder = vChapters.findViewHolderForAdapterPosition(i);
                            final View landmarkChild = viewHolder != null ? viewHolder.itemView : null;
                            if (landmarkChild != null) {
                                // Measuring with size 0 and mode UNSPECIFIED gives each row its
                                // natural height.
                                landmarkChild.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
                            }
                            heightCurrentPosition += landmarkChild != null ? landmarkChild.getMeasuredHeight() : 0;
                        }

                        heightLandmarkView = heightCurrentPosition;
                    } else {
                        heightLandmarkView = 0;
                    }
                    // Continuing the example, 900 + 600 gives a 1500-pixel scroll.
                    int scrollHeight = desiredScrollHeight + heightLandmarkView;

                    // An offset of zero or less means the target is already reached, so no scroll
                    // happens.
                    if (scrollHeight > 0) {
                        NestedScrollView vScrollView = activity.vScrollView;
                        // vScrollView is a late-set view, and reading it before it is set throws.
                        if (vScrollView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vScrollView");
                            throw null;
                        }
                        vScrollView.smoothScrollBy(0, scrollHeight);
                    }

                    RecyclerView.Adapter adapter = activity.chapterAdapter;
                    if (adapter != null) {
                        // The adapter is refreshed whether or not a scroll happened.
                        adapter.notifyDataSetChanged();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    MvpActivity activity = this.activity;
                    View it = (View) arg;
                    int zero = BranchReadingFinishActivity.ZERO;
                    ((DraraLioView) activity.getPresenter()).onStoryDetailTapped();
                    return Unit.INSTANCE;
                }
        }
    }
}
