package app.sound;

import android.media.MediaPlayer;

import java.io.IOException;
import java.util.ArrayList;

import app.util.SoundPlayerManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The music queued in the three slots starts (a timer tick): each slot whose sound changed since
 * the last start has its player stopped and, when the slot holds a sound, loads it and plays it in
 * a loop, unless the music is paused.
 */
public final class SoundLambda implements Function1<Object, Unit> {
    public final SoundPlayerManager players;
    public final int kind;

    public SoundLambda(SoundPlayerManager players, int kind) {
        this.players = players;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object tick) {
        MediaPlayer[] musicPlayers = {players.getPlayer1(), players.getPlayer2(), players.getPlayer3()};
        ArrayList<String> slots = players.getSlots();
        ArrayList<String> started = players.getSlotList();
        for (int i = 0; i < musicPlayers.length; i++) {
            String path = slots.get(i);
            if (i < started.size() && path.equals(started.get(i)) && musicPlayers[i].isPlaying()) {
                continue;
            }
            MediaPlayer player = musicPlayers[i];
            player.reset();
            if (path.isEmpty()) {
                continue;
            }
            try {
                player.setDataSource(path);
            } catch (IOException e) {
                continue;
            }
            player.setLooping(true);
            player.setOnPreparedListener(mp -> {
                if (!players.getPaused()) {
                    mp.start();
                }
            });
            player.prepareAsync();
        }
        started.clear();
        started.addAll(slots);
        return Unit.INSTANCE;
    }
}
