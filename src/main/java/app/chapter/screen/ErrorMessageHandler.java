/*
 * Handles a failure given as a numeric code and a message for the chapter list presenter, choosing
 * by the case index fixed at construction. Every branch shows the message unless the code is 1 or
 * 408, in which case it hides progress instead. Indices 0 and 1 also hide the loading state first,
 * and other indices leave it alone. StoryActionHandler's default branch sets index 0 as an error
 * handler, and StoryLoadHandler's default branch sets index 1.
 */
package app.chapter.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorMessageHandler implements Function2 {
    public final int $case_index;
    public final ChapterListPresenter viewModel;

    public ErrorMessageHandler(ChapterListPresenter chapterListPresenter, int i10) {
        this.$case_index = i10;
        this.viewModel = chapterListPresenter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i10 = this.$case_index;
        ChapterListPresenter this$0 = this.viewModel;
        switch (i10) {
            case 0:
                // The code arrives boxed as any Number and is read as an int, so a Long 408 also
                // matches below.
                int intValue = ((Number)obj).intValue();
		                String message = (String)obj2;
		                Intrinsics.checkNotNullParameter(message, "message");
		                // Each view access checks for null, so with no view attached this branch
		                // does nothing beyond the parameter check.
		                ChapterView chapterView = (ChapterView)this$0.view;
                if (chapterView != null) {
			                chapterView.hideLoading();


                }
		
		                // Example: code 500 shows the message, while code 1 or 408 shows no text
		                // and only hides progress.
		                if (intValue != 1 && intValue != 408) {
		                    ChapterView chapterView2 = (ChapterView)this$0.view;
		                    if (chapterView2 != null) {
		                        chapterView2.showMessage(message);
		
		                    }
		                } else {
		                    ChapterView chapterView3 = (ChapterView)this$0.view;
		                    if (chapterView3 != null) {
		                        chapterView3.hideProgress();
		
		                    }
		                }
		
		                return Unit.INSTANCE;
            case 1:
                int intValue2 = ((Number)obj).intValue();
		                String message2 = (String)obj2;
		                Intrinsics.checkNotNullParameter(message2, "message");
		                ChapterView chapterView4 = (ChapterView)this$0.view;
                if (chapterView4 != null) {
			                chapterView4.hideLoading();


                }
		
		                // Same test as index 0: only codes 1 and 408 skip the message.
		                if (intValue2 != 1 && intValue2 != 408) {
		                    ChapterView chapterView5 = (ChapterView)this$0.view;
		                    if (chapterView5 != null) {
		                        chapterView5.showMessage(message2);
		
		                    }
		                } else {
		                    ChapterView chapterView6 = (ChapterView)this$0.view;
		                    if (chapterView6 != null) {
		                        chapterView6.hideProgress();
		
		                    }
		                }
		
		                return Unit.INSTANCE;
            default:
                // Unlike indices 0 and 1, this branch leaves any loading indicator in place and
                // only decides between message and progress.
                int intValue3 = ((Number)obj).intValue();
                String message3 = (String)obj2;
                Intrinsics.checkNotNullParameter(message3, "message");
                if (intValue3 != 1 && intValue3 != 408) {
		                    ChapterView chapterView7 = (ChapterView)this$0.view;
		                    if (chapterView7 != null) {
		                        chapterView7.showMessage(message3);
		
                    }
                } else {
                ChapterView chapterView8 = (ChapterView)this$0.view;
		                if (chapterView8 != null) {
		                    chapterView8.hideProgress();
		
		                }
                }

                return Unit.INSTANCE;
        }
    }
}
