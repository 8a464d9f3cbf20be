package app.callback2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import vn.braronex.app.peep.api.entity.Story;

/** A content row; a tap on its story goes to callback. */
public class ContentResponse {
    public Function1<Story, Unit> callback;
}
