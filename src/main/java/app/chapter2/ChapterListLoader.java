/*
 * Function1 callback bound to a ChapterListPresenter. In mode 0 it receives the loaded chapter
 * list and requests the story's reading progress. The reply is routed through a ResultBuilder to
 * ChapterClickAction on success or to ChapterFollowCallback mode 1 on an error code. Any other
 * mode applies a pending scroll position to the view and clears it.
 */
package app.chapter2;

import java.util.List;

import app.lambda.ChapterClickAction;

import app.remote.api.StoryApi;

import app.result.ResultBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import vn.braronex.app.peep.api.entity.Story;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class ChapterListLoader implements Function1<Object, Unit> {
    public final int mode;
    public final ChapterListPresenter owner;

    public ChapterListLoader(ChapterListPresenter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }


    @Override
    public final Unit invoke(Object obj) {
        switch (mode) {
            // Loads the reading progress of the story before the chapters are shown.
            case 0: {
                {
                    ChapterListPresenter this$0 = owner;
                    {
                        List chapterList = (List) obj;
                        // The list must be non-null; an empty list still triggers the progress
                        // request.
                        Intrinsics.checkNotNullParameter(chapterList, "chapterList");
                        {
                            StoryApi p0 = this$0.storyApi;
                            Story p1 = this$0.story;
                            // The presenter's story must already be set, since its id selects
                            // whose progress is fetched.
                            Intrinsics.checkNotNull(p1);
                            Single progressResult = p0.getReadingProgress(p1.id);
                            Intrinsics.checkNotNullParameter(progressResult, "<this>");

                            // Wired the same way as ChapterFollowCallback mode 0: success goes to
                            // ChapterClickAction, and error codes fall back to showing the
                            // chapters without progress.
                            ResultBuilder resultBuilder = new ResultBuilder();
                            {
                                Function1 f;
                                f = new ChapterClickAction(this$0, chapterList, 21);
                                resultBuilder.onSuccess = f;

                                Function1 f1;
                                f1 = new ChapterFollowCallback(this$0, chapterList, 1);
                                resultBuilder.onErrorCode = f1;
                            }

                            // The request runs on the RxJava io scheduler and its callbacks are
                            // delivered on the Android main thread, where the view may be touched.
                            progressResult.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(resultBuilder);

                            // The presenter also keeps the list in its chapters field; the
                            // callbacks were already given the same list directly.
                            this$0.chapters = chapterList;
                            return Unit.INSTANCE;
                        }
                    }
                }
            }
            default: {
                {
                    ChapterListPresenter this$0 = owner;
                    {
                        {
                            ChapterListView view = (ChapterListView) this$0.view;
                            if (view != null) {
                                // The stored position is passed as is, even when it is -1.
                                view.scrollToChapter(this$0.pendingScrollPosition);
                            }
                            // Reset to -1 whether or not a view was attached, so a later call does
                            // not repeat the scroll.
                            this$0.pendingScrollPosition = -1;
                            return Unit.INSTANCE;
                        }
                    }
                }
            }
        }
    }
}
