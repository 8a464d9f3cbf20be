package app.peep.reader;

import java.util.List;

import result.ResultBuilder;

/**
 * Kind 0 sets AdvertisementAction kind 1 as the success handler. Kind 1 replaces the presenter's
 * items. Others cache the list under the current chapter.
 */
public final class ChapterListAction implements dj.l_2 {
    public final int kind;
    public final ChapterViewerPresenter presenter;

    public ChapterListAction(ChapterViewerPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object arg) {
        ChapterViewerPresenter presenter = this.presenter;
        switch(this.kind) {
            case 0: {
                ResultBuilder builder = (ResultBuilder)arg;
                ej.i_2.f(builder, "$this$result");
                builder.onSuccess = new AdvertisementAction(presenter, 1);
                return qi.x_2.a;
            }
            case 1: {
                ej.i_2.f(((List)arg), "it");
                // Clearing and refilling keeps the same items instance, so anything holding that
                // list sees the new contents.
                presenter.items.clear();
                presenter.items.addAll(((List)arg));
                return qi.x_2.a;
            }
            default: {
                ej.i_2.f(((List)arg), "it");
                // Keyed by the chapter id as a string, so a later result for the same chapter
                // overwrites the entry.
                presenter.listCache.put(String.valueOf(presenter.getCurrentChapter().id), ((List)arg));
                return qi.x_2.a;
            }
        }
    }
}
