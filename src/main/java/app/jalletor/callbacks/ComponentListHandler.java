/*
 * Callback for a ChapterListPresenter with two roles chosen by kind. Kind 0 turns a loaded list of
 * Component into ComponentStory items and hands them to the view. Every other kind takes the
 * ResultBuilder being configured and sets its onSuccess to a TwitterBonusLambda of kind 2. Both
 * return Unit.
 */
package app.jalletor.callbacks;

import app.result.ResultBuilder;
import java.util.ArrayList;
import java.util.List;
import vn.braronex.app.peep.api.entity.Component;
import vn.braronex.app.peep.api.entity.ComponentStory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.chapter2.ChapterListPresenter;
import app.chapter2.ChapterListView;

public final class ComponentListHandler implements Function1 {

    public final int kind;

    public final ChapterListPresenter chapterListPresenter;

    public ComponentListHandler(ChapterListPresenter chapterListRef, int kind) {
        this.kind = kind;
        this.chapterListPresenter = chapterListRef;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {

            case 0: {
                ChapterListPresenter cl = this.chapterListPresenter;
                // The cast is unchecked, so elements that are not Component fail with
                // ClassCastException inside the loop; an empty list gives an empty list to the
                // view.
                List<Component> listComponent = (List<Component>) value;

                ChapterListPresenter chapterListPresenter = cl;
                List<ComponentStory> listComponentStory = new ArrayList<>();

                for (Component component : listComponent) {
                    // Each component keeps its key, title and stories, and the fourth argument is
                    // always false.
                    listComponentStory.add(new ComponentStory(component.key, component.title, component.stories, false));
                }

                ChapterListView homeRepository = (ChapterListView) chapterListPresenter.view;
                if (homeRepository != null) {
                    homeRepository.showComponents(listComponentStory);
                }


                return Unit.INSTANCE;
            }


            default:
                ChapterListPresenter chapterListPresenter3 = this.chapterListPresenter;
                ChapterListPresenter $this$withRetry = chapterListPresenter3;
                // Here value must be the ResultBuilder itself; only onSuccess is set, so its other
                // handlers are left as they were.
                ResultBuilder<List<Component>> $this$result = (ResultBuilder<List<Component>>) value;
                $this$result.onSuccess = new TwitterBonusLambda($this$withRetry, 2);
                return Unit.INSTANCE;

        }
    }
}
