/*
 * Function1 callback holding a ChapterListPresenter and a chapter list. Mode 0 configures a
 * ResultBuilder so that success goes to ChapterClickAction and error codes come back here in mode
 * 1. Mode 1 shows the stored chapters on the presenter's story with no progress attached. Both
 * modes carry the same chapter list, so the error path can still display it.
 */
package app.chapter2;

import java.util.List;

import app.lambda.ChapterClickAction;

import app.result.ResultBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import vn.braronex.app.peep.api.entity.Story;

public final class ChapterFollowCallback implements Function1<Object, Unit> {
    public final int mode;
    public final ChapterListPresenter owner;

    public final List chapters;

    public ChapterFollowCallback(ChapterListPresenter owner, List chapters, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.chapters = chapters;
    }


    @Override
    public final Unit invoke(Object it) {
        switch (mode) {
            case 0: {
                {
                    ChapterListPresenter this$0 = owner;
                    {
                        List chapters = this.chapters;
                        ResultBuilder builder = (ResultBuilder) it;
                        // The argument is the builder being configured and must be non-null.
                        Intrinsics.checkNotNullParameter(builder, "$this$result");

                        // The success handler receives the presenter and this same chapter list;
                        // the third argument is passed as given.
                        Function1 clickAction = new ChapterClickAction(this$0, chapters, 21);
                        builder.onSuccess = clickAction;

                        final Function1 function1 = new ChapterFollowCallback(this$0, chapters, 1);
                        // Error codes come back to this class in mode 1 with the same list.
                        builder.onErrorCode = function1;
                        return Unit.INSTANCE;
                    }
                }
            }
            // Shows the chapters without reading progress when it could not be loaded.
            default: {
                ChapterListPresenter this$0 = owner;
                // The error code is unboxed but its value is unused; every code leads to the same
                // fallback.
                List chapters = this.chapters;
                ((Integer) it).intValue();

                {
                    Story story = this$0.story;
                    // Throws if the presenter has no story yet, so this path needs the story to be
                    // set before the request fails.
                    Intrinsics.checkNotNull(story);

                    this$0.displayChapters(story, chapters, null);
                    return Unit.INSTANCE;
                }
            }
        }
    }
}
