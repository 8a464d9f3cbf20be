/*
 * Defers one of two actions behind a no-argument function chosen by tag. Tag 2 asks a
 * reading-screen presenter to load a Twitter share for the captured string. Any other tag runs a
 * captured callback and then reports the in-app message as dismissed by a click.
 */
package app.lambda;

import java.util.Objects;

import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.recommend.RecommendStoryFragment;
import vn.braronex.app.peep.screen.toppage.FIAMVideo;

/** No-argument function shared by several call sites; {@code tag} selects which body {@link #invoke} runs. */
public final class ThunkLambda implements kotlin.jvm.functions.Function0 {
    public final int tag;
    public final Object first;
    public final Object second;

    public ThunkLambda(Object first, Object second, int tag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (tag) {
            case 2:
                ((app.draralio.ReadingScreenPresenter) first).loadTwitterShare((String) second);
                return kotlin.Unit.INSTANCE;
            // The callback runs first, so if it throws, messageDismissed is never called.
            default:
                {
                    kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) first;
                    com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks handler = (com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks) second;
                    int defaultValue = FIAMVideo.DEFAULT_VALUE;
                    callback.invoke();
                    handler.messageDismissed(com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.CLICK);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
