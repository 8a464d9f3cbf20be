/*
 * Configures a ResultBuilder<String> by installing callbacks chosen by the constructor that built
 * it. The StoryCoverPresenter constructor sets kind 0, which wires a PurchaseChapterCallback for
 * success, an ErrorMessageRetrier of kind 1 for errors and a ScreenDismissAction of kind 2, which
 * hides loading, for completion. The TopPagePresenter constructor sets kind 1, which wires a
 * PurchaseChapterCallback for success and a ToppageRefreshAction for errors and leaves onComplete
 * as it was. The fields are typed Object so that both constructors can share them.
 */
package app.jalletor.callbacks;

import app.callbacks.PurchaseChapterCallback;
import app.callbacks2.ToppageRefreshAction;
import app.model.HomeItemList;
import app.model.HomeSectionWrapper;
import app.result.ResultBuilder;
import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter;
import vn.braronex.app.peep.screen.toppage.TopPagePresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultSetupHandler implements Function1 {

    public final int kind;

    /**
     * screen, chapter and label hold different types per kind and are cast back in invoke, so they
     * must match the constructor that set kind.
     */
    public final Object screen;
    public final Object chapter;
    public final Object label;

    public final boolean isFree;

    public ResultSetupHandler(StoryCoverPresenter presenter, DetailedChapter chapter, String name, boolean isFree) {
        this.kind = 0;
        this.screen = presenter;
        this.chapter = chapter;
        this.label = name;
        this.isFree = isFree;
    }

    /**
     * Argument order differs from the field order: ppv goes to isFree, ref2 to chapter and
     * sectionModel to label.
     */
    public ResultSetupHandler(TopPagePresenter tpp, boolean ppv, HomeItemList ref2, HomeSectionWrapper sectionModel) {
        this.kind = 1;
        this.screen = tpp;
        this.isFree = ppv;
        this.chapter = ref2;
        this.label = sectionModel;
    }


    @Override
    public final Object invoke(Object stringResultBuilder) {
        switch (this.kind) {

            case 0: {
                StoryCoverPresenter storyCoverPresenter = (StoryCoverPresenter) this.screen;
                DetailedChapter chapter = (DetailedChapter) this.chapter;
                String chapterName = (String) this.label;
                boolean isFree = this.isFree;

                StoryCoverPresenter presenter = storyCoverPresenter;
                // The argument must be the ResultBuilder being configured; only its handler fields
                // are assigned here.
                ResultBuilder<String> $this$result = (ResultBuilder<String>) stringResultBuilder;


                $this$result.onSuccess = new PurchaseChapterCallback(storyCoverPresenter, chapter, chapterName, isFree);
                $this$result.onError = new ErrorMessageRetrier(presenter, 1);
                $this$result.onComplete = new ScreenDismissAction(presenter, 2);


                return Unit.INSTANCE;
            }


            // Kind 1 reaches this default branch, and the casts assume the TopPagePresenter
            // constructor was used.
            default: {

                TopPagePresenter screen = (TopPagePresenter) this.screen;
                boolean isFreeGe = this.isFree;
                HomeItemList itemList = (HomeItemList) this.chapter;
                HomeSectionWrapper sectionWrapper = (HomeSectionWrapper) this.label;


                ResultBuilder<String> $this$result = (ResultBuilder<String>) stringResultBuilder;


                $this$result.onSuccess = new PurchaseChapterCallback(screen, isFreeGe, itemList, sectionWrapper);
                // onError gets the same four values as onSuccess.
                $this$result.onError = new ToppageRefreshAction(screen, isFreeGe, itemList, sectionWrapper);


                return Unit.INSTANCE;

            }

        }
    }


}
