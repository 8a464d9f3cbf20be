// Library-only branches and imports cut from LambdaActionRunner.java (see README, "Branches left out"),
// kept unchanged as the first commit had them. Not compiled: excluded-sources.txt leaves out **/*_cut.java.
import balloon.BalloonClickHandler;

import vn.braronex.app.peep.screen.story.cover.CoverPresenter;

            case 10: {
                BalloonClickHandler callback = ((BalloonClickHandler) target);
                ResultHandler result = callback.resultHandler;
                // The handler field may be unset; cancel() runs only when a handler exists.
                if (result != null) {
                    result.cancel();
                }
                return Unit.INSTANCE;
            }

            case 27: {
                ReleaseHelper helper = (ReleaseHelper) target;
                // Both steps run on every call: the callback reference is dropped and then the
                // controller is reset.
                helper.callback = null;
                helper.controller.reset();
                return Unit.INSTANCE;
            }

