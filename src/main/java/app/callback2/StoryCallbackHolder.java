package app.callback2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import vn.braronex.app.peep.api.entity.Story;

/** A story row holding what a tap on its story runs. */
public class StoryCallbackHolder {
    public Function1<Story, Unit> onStoryClick;
}
