package app.glide.registry;

import androidx.collection.ArrayMap;

import engine.DecodePath;
import engine.LoadPath;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import transcode.UnitTranscoder;

import glideutil.MultiClassKey;

public class LoadPathCache {
    /**
     * Load path whose single decode path has no decoders and Object for every type.
     */
    public static final LoadPath<?, ?, ?> EMPTY;
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> cache = new ArrayMap<>();
    /**
     * Reusable lookup key held across threads.
     */
    public final AtomicReference<MultiClassKey> key = new AtomicReference<>();

    static {
        DecodePath decodePath = new DecodePath(Object.class, Object.class, Object.class, Collections.emptyList(), new UnitTranscoder(), null);
        EMPTY = new LoadPath<>(Object.class, Object.class, Object.class, Collections.singletonList(decodePath), null);
    }
}
