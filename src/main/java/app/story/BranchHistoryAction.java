/*
 * Handles two result callbacks for StoryPresenter, chosen by kind. Kind 0 pushes a loaded item
 * list to the view. Any other kind takes a freshly loaded list of branch histories, swaps the
 * presenter's current branch for the matching entry, reloads data and shows the whole list. The
 * presenter is shared state: its branchHistory must already be set before a non-empty list
 * arrives.
 */
package app.story;

import kotlin.jvm.functions.Function1;

import app.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import vn.braronex.app.peep.api.entity.BranchHistory;

public final class BranchHistoryAction implements Function1 {
    public final StoryPresenter presenter;
    // Selects which of the merged callbacks this instance runs.
    public final int kind;

    public BranchHistoryAction(StoryPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0: {
                // Kind 0 passes the list to the view unchanged; nothing happens when no view is
                // set.
                List it = (List) p0;
                Intrinsics.checkNotNullParameter(it, "it");
                BasePresenter base = this.presenter;
                StoryView storyView = (StoryView) base.view;
                if (storyView != null) {
                    storyView.showItems(it);
                }
                return Unit.INSTANCE;
            }
            default: {
                List branchHistories = (List) p0;
                Intrinsics.checkNotNullParameter(branchHistories, "branchHistories");
                StoryPresenter presenter = this.presenter;
                // Linear search for the first entry whose id equals the current branch's id. The
                // current branch is read on each pass, so an empty list never touches it, but a
                // non-empty list with no branch set throws the uninitialized-property error.
                Iterator iterator = branchHistories.iterator();
                Object item = null;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    String id = ((BranchHistory) next).id;
                    BranchHistory current = presenter.branchHistory;
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("branchHistory");
                        throw null;
                    }
                    if (Intrinsics.areEqual(id, current.id)) {
                        item = next;
                        break;
                    }
                }
                BranchHistory branchHistory = (BranchHistory) item;
                if (branchHistory != null) {
                    // The matched entry replaces the old object. For example, with current id b2
                    // and list [b1, b2, b3], b2 is picked, its date is formatted with the
                    // presenter's dateFormat and shown at presenter.position, and getData runs
                    // even when no view is set.
                    presenter.branchHistory = branchHistory;
                    StoryView storyView = presenter.view;
                    if (storyView != null) {
                        int position = presenter.position;
                        String format = presenter.dateFormat.format(branchHistory.date);
                        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                        storyView.showBranchDate(position, format);
                    }
                    presenter.getData();
                }
                StoryView historyView = presenter.view;
                if (historyView != null) {
                    // Copies every entry, matched or not, into a new ArrayList whose initial
                    // capacity is the list size, so the view receives the full list even when no
                    // match was found.
                    ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(branchHistories, 10));
                    Iterator mapIterator = branchHistories.iterator();
                    while (mapIterator.hasNext()) {
                        BranchHistory history = (BranchHistory) mapIterator.next();
                        mapped.add(history);
                    }
                    ArrayList items = new ArrayList((List) mapped);
                    historyView.showBranchHistories(items);
                }
                return Unit.INSTANCE;
            }
        }
    }

}
