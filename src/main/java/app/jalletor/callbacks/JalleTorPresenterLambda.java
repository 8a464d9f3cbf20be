package app.jalletor.callbacks;

import java.util.ArrayList;

import dj.l_2;
import ej.i_2;
import app.mvp.BasePresenter;
import qi.x_2;
import so.ResultBuilder;
import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter;

/**
 * Callbacks over a StoryCoverPresenter chosen by kind 0 to 6. Any other value falls to the
 * default. Kinds 1, 3 and the default only wire a ResultBuilder. The rest act on a delivered
 * value.
 */
public final class JalleTorPresenterLambda implements l_2 {
    // selects which callback invoke() runs
    public final int kind;
    public final StoryCoverPresenter presenter;

    public JalleTorPresenterLambda(StoryCoverPresenter storyCoverPresenter, int i) {
        this.kind = i;
        this.presenter = storyCoverPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The Long is ignored. Its arrival only clears isLoading.
                Long it = (Long) obj;
                StoryCoverPresenter storyCoverPresenter = this.presenter;
                storyCoverPresenter.isLoading = false;
                return x_2.a;
            case 1:
                final ResultBuilder result = (ResultBuilder) obj;
                i_2.f(result, "$this$result");
                final StoryCoverPresenter mview = this.presenter;
                // Success goes to StorySelectLambda kind 2, which stores and shows the story. An
                // error code goes to ChapterLoadLambda kind 3, which ignores the code and redraws
                // the chapter list.
                result.onSuccess = new StorySelectLambda(mview, 2);
                result.onErrorCode = new ChapterLoadLambda(mview, 3);
                return x_2.a;
            case 2:
                Long it2 = (Long) obj;
                BasePresenter basePresenter = this.presenter;
                JalleTorView jalleTorView = (JalleTorView) basePresenter.view;
                if (jalleTorView != null) {
                    jalleTorView.hideLoading();
                }
                return x_2.a;
            case 3:
                final ResultBuilder result2 = (ResultBuilder) obj;
                i_2.f(result2, "$this$result");
                final StoryCoverPresenter mview2 = this.presenter;
                // StorySelectLambda kind 5 marks the story as a favourite on success.
                result2.onSuccess = new StorySelectLambda(mview2, 5);
                result2.onError = new JalleTorResetCallback(mview2, 0);
                result2.onErrorMessage = new ErrorMessageLogger(mview2, 0);
                return x_2.a;
            case 4:
                final DetailedChapter it3 = (DetailedChapter) obj;
                i_2.f(it3, "it");
                final StoryCoverPresenter storyCoverPresenter2 = this.presenter;
                // 6 is the default mask (0b110): the second and third arguments take openChapter's
                // own defaults, so the false and null passed here are not used.
                StoryCoverPresenter.openChapter$default(storyCoverPresenter2, it3, false, null, 6);
                return x_2.a;
            case 5:
                final Story story = (Story) obj;
                i_2.f(story, "it");
                BasePresenter basePresenter2 = this.presenter;
                JalleTorView getView = (JalleTorView) basePresenter2.view;
                if (getView != null) {
                    getView.onStoryUpdated(story);
                }
                return x_2.a;
            case 6:
                final ArrayList it4 = (ArrayList) obj;
                i_2.f(it4, "it");
                BasePresenter basePresenter3 = this.presenter;
                JalleTorView mview3 = (JalleTorView) basePresenter3.view;
                // The list is passed on only while a view is attached.
                if (mview3 != null) {
                    mview3.updateGroupVariables(it4);
                }
                return x_2.a;
            default:
                final ResultBuilder result3 = (ResultBuilder) obj;
                i_2.f(result3, "$this$result");
                final StoryCoverPresenter mview4 = this.presenter;
                // ChapterLoadLambda kind 7 stores the chapter and sets the premium-read button
                // from its end card.
                result3.onSuccess = new ChapterLoadLambda(mview4, 7);
                result3.onError = new JalleTorViewCallback(mview4, 0);
                return x_2.a;
        }
    }
}
