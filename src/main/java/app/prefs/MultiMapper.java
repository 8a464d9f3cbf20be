/*
 * Wraps a Kotlin one-argument function as an RxJava Function. apply passes its single input to the
 * function and returns the result after a cast that caseIndex chooses.
 */
package app.prefs;

import java.util.ArrayList;
import java.util.List;

import app.model.HomeItemList;
import app.model.PutChoiceResponse;
import app.model.StoryListStatus;
import app.model.UserProfile;
import app.model.WDayStoriesModel;
import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Function;
import results.ApiResult;
import vn.braronex.app.peep.api.entity.Image;

public final class MultiMapper implements Function {
    public final Function1 function;
    public final int caseIndex;
    @Override
    public final Object apply(Object p0) {
        // Values 0 to 7 each name one result type, and 8 or any other value falls to ApiResult. A
        // null result passes any of these casts. A non-null result of another type throws
        // ClassCastException here.
        switch (caseIndex) {
            case 0: {
                return (WDayStoriesModel)function.invoke(p0);
            }
            case 1: {
                return (ArrayList)function.invoke(p0);
            }
            case 2: {
                return (List)function.invoke(p0);
            }
            case 3: {
                return (StoryListStatus)function.invoke(p0);
            }
            case 4: {
                return (PutChoiceResponse)function.invoke(p0);
            }
            case 5: {
                return (HomeItemList)function.invoke(p0);
            }
            case 6: {
                return (UserProfile)function.invoke(p0);
            }
            case 7: {
                return (Image)function.invoke(p0);
            }
            default: {
                return (ApiResult)function.invoke(p0);
            }
        }
    }

    /**
     * The function is stored as given and invoked on every apply, with no null check.
     */
    public MultiMapper(Function1 function, int caseIndex) {
        this.function = function;
        this.caseIndex = caseIndex;
    }
}
