/*
 * Function1 result callback bound to a ChapterListPresenter, with two behaviours chosen by mode.
 * Mode 0 turns a list of components into ComponentStory entries and hands them to the view. Every
 * other mode handles a received bonus through the shared event bus. Both paths skip the view call
 * when no view is attached.
 */
package app.chapter2;

import java.util.ArrayList;

import kotlin.TuplesKt;

import app.model.UserProfile;

import app.event.EventBusHolder;

import app.event.EventMessage;

import app.mvp.BasePresenter;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import vn.braronex.app.peep.api.entity.Component;

import vn.braronex.app.peep.api.entity.ComponentStory;

public final class BonusSubmitCallback implements Function1<Object, Unit> {
    /**
     * 0 selects the component mapping; every other value selects the bonus handling.
     */
    public final int mode;
    public final ChapterListPresenter owner;

    public BonusSubmitCallback(ChapterListPresenter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }


    @Override
    public final Unit invoke(Object obj) {
        switch (mode) {
            case 0: {
                BasePresenter this$0 = owner;
                {
                    // The argument must be non-null. It is then cast unchecked to an Iterable of
                    // Component, so elements of another type fail with ClassCastException inside
                    // the loop.
                    Intrinsics.checkNotNullParameter(obj, "listComponent");

                    ArrayList<ComponentStory> arrayList = new ArrayList<>();
                    for (Component component : (Iterable<Component>) obj) {
                        // Each entry keeps the component's key, title and stories in input order,
                        // and the fourth argument is always false. An empty input yields an empty
                        // list that is still shown.
                        arrayList.add(new ComponentStory(component.key, component.title, component.stories, false));
                    }

                    // With no attached view the built list is discarded.
                    ChapterListView view = (ChapterListView) this$0.view;
                    if (view != null) {
                        view.showComponents(arrayList);
                    }
                    return Unit.INSTANCE;
                }
            }
            // Publishes the updated user and the bonus event, then notifies the view.
            default: {
                {
                    ChapterListPresenter this$0 = owner;
                    {
                        Intrinsics.checkNotNullParameter(obj, "it");
                        {
                            UserProfile currentUser;
                            // Without a current user the user event is skipped, but event 48 and
                            // the view notification still follow.
                            currentUser = this$0.userManager.getCurrentUser();
                            if (currentUser != null) {
                                Boolean isHaveBonus = Boolean.FALSE;
                                // The holder is created on first use and stored in
                                // EventBusHolder.instance, so later posts reuse the same bus.
                                EventBusHolder holder = EventBusHolder.instance;
                                if (holder == null) {
                                    holder = new EventBusHolder();
                                    EventBusHolder.instance = holder;
                                }
                                // Event type 0 carries a pair of the current user and
                                // Boolean.FALSE.
                                EventMessage userEvent = new EventMessage(0, TuplesKt.to(currentUser, isHaveBonus));
                                holder.bus.post(userEvent);
                            }

                            // The holder is fetched again because the earlier lookup sits inside
                            // the user branch and may not have run.
                            EventBusHolder holder = EventBusHolder.instance;
                            if (holder == null) {
                                holder = new EventBusHolder();
                                EventBusHolder.instance = holder;
                            }
                            EventMessage bonusEvent = new EventMessage(48, null);
                            holder.bus.post(bonusEvent);

                            {
                                ChapterListView view = (ChapterListView) this$0.view;
                                if (view != null) {
                                    view.onBonusReceived();
                                }
                                return Unit.INSTANCE;
                            }
                        }
                    }
                }
            }
        }
    }
}
