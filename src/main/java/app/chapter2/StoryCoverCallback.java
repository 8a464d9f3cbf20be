/*
 * Function1 callback on a StoryCoverPresenter, mostly used to configure a ResultBuilder for a
 * request. Modes 1 and 3 and the default branch each install a different set of success,
 * completion and error handlers. Mode 2 instead refreshes the read button and shows the story
 * note. The handlers it installs come from the Cover callback classes, each picked by its own mode
 * number.
 */
package app.chapter2;

import app.callbacks3.ResultLambda;

import app.result.ResultBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import vn.braronex.app.peep.api.entity.Story;

import vn.braronex.app.peep.api.entity.StoryMarker;

import vn.braronex.app.peep.screen.story.cover.StoryCoverActionView;

import vn.braronex.app.peep.screen.story.cover.StoryCoverPresenter;

public final class StoryCoverCallback implements Function1<Object, Unit> {
    public final int mode;
    public final StoryCoverPresenter owner;

    public StoryCoverCallback(StoryCoverPresenter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }


    @Override
    public final Unit invoke(Object it) {
        // There is no case 0, so mode 0 and any value other than 1, 2 and 3 take the default
        // branch.
        switch (mode) {
            case 1: {
                {
                    {
                        {
                            StoryCoverPresenter this$0 = this.owner;
                            ResultBuilder it3 = (ResultBuilder) it;
                            {
                                Intrinsics.checkNotNullParameter(it3, "$this$result");

                                Function1 resultHandler;
                                // This mode sets only the success handler; completion and error
                                // handlers are not set here.
                                resultHandler = new CoverStoryResultHandler(this$0, 1);
                                it3.onSuccess = resultHandler;

                                return Unit.INSTANCE;
                            }
                        }
                    }
                }
            }
            // Refreshes the read button and shows the story with its reading marker.
            case 2: {
                {
                    {
                        StoryCoverPresenter this$0 = this.owner;
                        ((Integer) it).intValue();

                        // The integer argument is unboxed but ignored, and the read button is
                        // refreshed even when no view is attached.
                        this$0.updateReadButton();

                        StoryCoverActionView view;
                        view = (StoryCoverActionView) this$0.view;
                        if (view != null) {
                            Story story = this$0.story;
                            // An unset story throws UninitializedPropertyAccessException, so this
                            // mode needs the presenter to have its story.
                            if (story == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("story");
                                throw null;
                            }
                            // The marker is read without a null check; its chapter id and uuid are
                            // passed to the view together with the story.
                            StoryMarker marker = story.marker;

                            view.showStoryNote(story, marker.chapterId, marker.chapterUuid);
                        }

                        return Unit.INSTANCE;
                    }

                }
            }
            case 3: {
                {
                    {
                        StoryCoverPresenter this$0 = this.owner;
                        ResultBuilder it6 = (ResultBuilder) it;
                        {
                            Intrinsics.checkNotNullParameter(it6, "$this$result");
                            {
                                Function1 a;
                                // The success handler receives both the presenter and this
                                // builder; the third argument is passed as given.
                                a = new ResultLambda(this$0, it6, 20);
                                it6.onSuccess = a;

                                CoverRefreshAction a2;
                                a2 = new CoverRefreshAction(this$0, 1);
                                // Completion clears the presenter's busy flag through
                                // CoverRefreshAction mode 1.
                                it6.onComplete = a2;
                                return Unit.INSTANCE;
                            }
                        }
                    }
                }
            }
            default: {
                {
                    {
                        StoryCoverPresenter this$0 = this.owner;
                        ResultBuilder it2 = (ResultBuilder) it;
                        {
                            Intrinsics.checkNotNullParameter(it2, "$this$result");

                            {
                                Function1 f;
                                // This mode sets all three handlers.
                                f = new CoverStoryResultHandler(this$0, 5);
                                it2.onSuccess = f;

                                CoverResetAction f2;
                                f2 = new CoverResetAction(this$0, 2);
                                // Completion hides the loading indicator.
                                it2.onComplete = f2;

                                CoverNotifyHandler f3;
                                f3 = new CoverNotifyHandler(this$0, 2);
                                // Errors hide the loading indicator, then clear the selection for
                                // codes 1 and 408 or show the message otherwise.
                                it2.onError = f3;
                                return Unit.INSTANCE;
                            }
                        }
                    }
                }
            }
        }
    }
}
