/*
 * Maps MultiClassKey lookups to lists of classes, with an atomic slot for a reusable key.
 */
package app.glide.registry;

import androidx.collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.util.MultiClassKey;

public class TypeCache {
    public final AtomicReference<MultiClassKey> key = new AtomicReference<>();
    public final ArrayMap<MultiClassKey, List<Class<?>>> typesByKey = new ArrayMap<>();
}
