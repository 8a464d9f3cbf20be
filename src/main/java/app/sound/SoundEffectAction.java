package app.sound;

import app.peep.reader.ChapterViewerPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import reader.ResultHandler;
import vn.braronex.app.peep.api.entity.ChapterBalloon;
import vn.braronex.app.peep.api.entity.ChapterBalloonContent;

/**
 * The delay before a balloon's sound effect is over (a timer tick): the effect playing stops and
 * the balloon's effect plays, looping when it is stoppable.
 */
public final class SoundEffectAction implements Function1<Object, Unit> {
    public final ChapterViewerPresenter presenter;
    public final ChapterBalloon balloon;
    public final int kind;

    public SoundEffectAction(ChapterViewerPresenter presenter, ChapterBalloon balloon, int kind) {
        this.presenter = presenter;
        this.balloon = balloon;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object tick) {
        ResultHandler view = presenter.view;
        if (view != null) {
            view.stopSoundEffect();
        }
        ChapterBalloonContent sound = balloon.soundContent;
        String url = sound != null && sound.mediaContent != null ? sound.mediaContent.url : null;
        boolean loop = sound != null && Boolean.TRUE.equals(sound.stoppable);
        presenter.playSound(url, presenter.balloons.indexOf(balloon), loop);
        return Unit.INSTANCE;
    }
}
