package app.lambda;

import java.util.Objects;

import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.recommend.RecommendStoryFragment;
import vn.braronex.app.peep.screen.toppage.FIAMVideo;

/** No-argument function shared by several call sites; {@code tag} selects which body {@link #invoke} runs. */
public final class ThunkLambda implements dj.Function0 {
    /**
     * Fixed at construction. Each case casts first and second to its own types, so a mismatched
     * tag only fails when invoked.
     */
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
            case 0:
                {
                    EnumSerializer section = (EnumSerializer) first;
                    String title = (String) second;
                    Objects.requireNonNull(section);
                    // The element count is taken from the values array up front. Names are then
                    // added in array order, so element i is values[i]; an array of three constants
                    // yields indices 0, 1 and 2.
                    PluginGeneratedSerialDescriptor map = new EnumDescriptor(title, section.values.length);
                    Enum[] values = section.values;
                    for (Enum value : values) {
                        // Each enum element is added as not optional.
                        map.addElement(value.name(), false);
                    }
                    return map;
                }
            case 1:
                {
                    // The fragment's presenter must implement AdvertisementView, or the cast below
                    // throws.
                    app.mvp.BaseFragment fragment = (RecommendStoryFragment) first;
                    Story story = (Story) second;
                    int zero = RecommendStoryFragment.zero;
                    ((sq.AdvertisementView) fragment.getPresenter()).showStory(story);
                    return qi.Unit.INSTANCE;
                }
            case 2:
                ((app.draralio.ReadingScreenPresenter) first).loadTwitterShare((String) second);
                return qi.Unit.INSTANCE;
            default:
                {
                    dj.Function0 callback = (dj.Function0) first;
                    eb.FirebaseInAppMessagingDisplayCallbacks handler = (eb.FirebaseInAppMessagingDisplayCallbacks) second;
                    int defaultValue = FIAMVideo.DEFAULT_VALUE;
                    // The wrapped callback runs first, and the dismissal is reported afterwards,
                    // always as a click.
                    callback.invoke();
                    handler.messageDismissed(eb.FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.CLICK);
                    return qi.Unit.INSTANCE;
                }
        }
    }
}
