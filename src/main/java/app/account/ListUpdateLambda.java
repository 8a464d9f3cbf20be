/*
 * Acts as a one-argument callback that pairs a target with a fixed position, with caseIndex
 * choosing the use. Index 0 takes a loaded chapter list and shows it on the store screen at that
 * position, then hides the loading indicator. Any other index reports the position as a click on a
 * ToggleAction.
 */
package app.account;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.mvp.View2;

import app.choice.view.ToggleAction;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import app.peep.mapper2.StoryMapper;

public final class ListUpdateLambda implements Function1 {
    public final int caseIndex;
    public final Object target;
    public final int position;

    public ListUpdateLambda(Object obj, int position, int index) {
        this.caseIndex = index;
        this.target = obj;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                // The incoming list is copied into a new ArrayList, so the screen gets its own
                // mutable list and not the caller's.
                ArrayList arrayList = new ArrayList();
                arrayList.addAll(list);
                StoreScreen storeScreen = (StoreScreen) ((StorePresenter) this.target).view;
                if (storeScreen != null) {
                    storeScreen.showChapters(this.position, arrayList, StoryMapper.defaultStory);
                }
                // The view is read again and null-checked again, so loading is hidden even when
                // showChapters was skipped.
                View2 storeScreen2 = (StoreScreen) ((StorePresenter) this.target).view;
                if (storeScreen2 != null) {
                    storeScreen2.hideLoading();
                }
                return Unit.INSTANCE;
            default:
                ((ToggleAction) this.target).onItemClick.invoke(Integer.valueOf(this.position));
                return Unit.INSTANCE;
        }
    }
}
