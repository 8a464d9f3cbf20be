/*
 * Function1 callback bound to a ChapterListPresenter. Modes 0 and 1 configure ResultBuilders whose
 * handlers are BonusSubmitCallback and TwitterBonusCallback instances. Any other mode takes a
 * Story and asks the view to open it.
 */
package app.chapter2;

import app.result.ResultBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import vn.braronex.app.peep.api.entity.Story;

public final class StoryResultCallback implements Function1<Object, Unit> {
    public final int mode;
    public final ChapterListPresenter owner;

    public StoryResultCallback(ChapterListPresenter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }


    @Override
    public final Unit invoke(Object obj) {
        switch (mode) {
            case 0: {
                ChapterListPresenter this$0 = owner;
                ResultBuilder builder = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$result");
                // Success feeds BonusSubmitCallback mode 0, which maps the components and shows
                // them.
                builder.onSuccess = new BonusSubmitCallback(this$0, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                ChapterListPresenter this$0 = owner;
                ResultBuilder builder = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$result");
                // Success goes to BonusSubmitCallback mode 1, which publishes the bonus events and
                // notifies the view.
                builder.onSuccess = new BonusSubmitCallback(this$0, 1);
                // Error codes are logged and reported to the view by TwitterBonusCallback mode 2.
                builder.onErrorCode = new TwitterBonusCallback(this$0, 2);
                return Unit.INSTANCE;
            }
            default: {
                ChapterListPresenter this$0 = owner;
                {
                    Story story = (Story) obj;
                    Intrinsics.checkNotNullParameter(story, "it");
                    {
                        ChapterListView view = (ChapterListView) this$0.view;
                        if (view != null) {
                            // Opened with null and false as the other arguments, and skipped when
                            // no view is attached.
                            view.openStory(story, null, false);
                        }
                        return Unit.INSTANCE;
                    }
                }
            }
        }
    }
}
