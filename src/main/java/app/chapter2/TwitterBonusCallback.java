/*
 * Function1 callback bound to a ChapterListPresenter with four behaviours chosen by mode. Mode 0
 * configures a ResultBuilder to route success back here in mode 1. Mode 1 filters a list of
 * stories before showing it. Mode 2 logs an error code and tells the view. Any other mode installs
 * a shared success callback and a FinishCallback for completion.
 */
package app.chapter2;

import java.util.ArrayList;

import java.util.List;

import app.dispatch2.FinishCallback;

import app.callbacks.ResultCallbacks;

import app.result.ResultBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import vn.braronex.app.peep.api.entity.Story;
import timber.log.Timber;

public final class TwitterBonusCallback implements Function1<Object, Unit> {
    public final int mode;
    public final ChapterListPresenter owner;

    public TwitterBonusCallback(ChapterListPresenter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }


    @Override
    public final Unit invoke(Object obj) {
        switch (mode) {
            case 0: {
                {
                    {
                        ResultBuilder builder = (ResultBuilder) obj;
                        Intrinsics.checkNotNullParameter(builder, "$this$result");
                        {
                            // Success is routed back to this class in mode 1, which filters and
                            // shows the stories.
                            builder.onSuccess = new TwitterBonusCallback(this.owner, 1);
                            return Unit.INSTANCE;
                        }
                    }
                }
            }
            // Shows the given stories except the current one.
            case 1: {
                {
                    ChapterListPresenter this$0 = owner;
                    {
                        Intrinsics.checkNotNullParameter(obj, "it");
                        {
                            ChapterListView view;
                            view = (ChapterListView) this$0.view;
                            // With no attached view the list is neither filtered nor shown.
                            if (view != null) {
                                Iterable iterable = (List) obj;
                                ArrayList arrayList = new ArrayList();
                                for (Object element : iterable) {
                                    Story it = (Story) element;
                                    Story current = this$0.story;
                                    // A story is dropped only when the presenter has a story with
                                    // the same id. With no current story every entry is kept.
                                    // Example: current id 7 and input ids 3, 7 and 9 leave 3 and
                                    // 9.
                                    if (!(current != null && current.id == it.id)) {
                                        arrayList.add(element);
                                    }
                                }

                                List list = (List) arrayList;
                                view.showRelatedStories(list);
                            }
                            return Unit.INSTANCE;
                        }
                    }
                }
            }
            case 2: {
                {
                    ChapterListPresenter this$0 = owner;

                    Object[] objArr = new Object[0];

                    // The code is unboxed and joined into the log text; the empty array supplies
                    // no format arguments.
                    Timber.e("getTwitterBonus error " + ((Integer) obj).intValue(), objArr);
                    ChapterListView view;
                    view = (ChapterListView) this$0.view;
                    if (view != null) {
                        // Skipped when no view is attached, leaving only the log entry.
                        view.onTwitterBonusFailed();
                    }

                    return Unit.INSTANCE;
                }
            }
            default: {
                ChapterListPresenter this$0 = owner;
                ResultBuilder builder = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$result");
                // Success uses the shared SUCCESS_CALLBACK. Completion goes to FinishCallback with
                // the presenter, whose second argument is passed as given.
                builder.onSuccess = ResultCallbacks.SUCCESS_CALLBACK;
                builder.onComplete = new FinishCallback(this$0, 12);
                return Unit.INSTANCE;
            }
        }
    }
}
