/*
 * Holds a map from MultiClassKey to load paths and an atomic slot for a reusable key. EMPTY is one
 * shared placeholder path, built once when the class loads.
 */
package app.glide.registry;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import com.bumptech.glide.util.MultiClassKey;

public class LoadPathCache {
    public static final LoadPath<?, ?, ?> EMPTY;
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> cache = new ArrayMap<>();
    public final AtomicReference<MultiClassKey> key = new AtomicReference<>();

    static {
        // Has no decoders and a UnitTranscoder, so the path only ever passes a resource through as
        // it is.
        DecodePath decodePath = new DecodePath(Object.class, Object.class, Object.class, Collections.emptyList(), new UnitTranscoder(), null);
        EMPTY = new LoadPath<>(Object.class, Object.class, Object.class, Collections.singletonList(decodePath), null);
    }
}
