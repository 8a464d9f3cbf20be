/*
 * Keeps converter entries in named buckets and answers which resource classes can be produced from
 * a given source type. The names in keys keep their first-seen order, and handlersByKey holds each
 * name's entries. getHandlers creates a bucket on first request. findRegisteredClasses walks the
 * buckets in that order and collects matching resource classes. Both methods lock on the registry
 * instance.
 */
package app.glide.registry;

import com.bumptech.glide.load.ResourceDecoder;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConverterRegistry {
    /**
     * Bucket names in the order they were first requested, with no duplicates; this order sets the
     * result order of findRegisteredClasses.
     */
    public final List<String> keys = new ArrayList<>();
    public final Map<String, List<ConverterEntry<?, ?>>> handlersByKey = new HashMap<>();

    /**
     * Pairs a decoder with the source type it reads and the resource type it produces.
     */
    public static class ConverterEntry<T, R> {
        public final ResourceDecoder<T, R> converter;
        public final Class<T> sourceClass;
        public final Class<R> resourceClass;

        public ConverterEntry(@NonNull Class<T> cls, @NonNull Class<R> cls2, ResourceDecoder<T, R> converter) {
            this.sourceClass = cls;
            this.resourceClass = cls2;
            this.converter = converter;
        }

        /**
         * Matches when the given source is the entry's source type or a subtype, and the entry's
         * resource fits the requested type; for example, an InputStream entry matches a
         * FileInputStream source, and any resource fits a request for Object.
         */
        public boolean handles(@NonNull Class<?> cls, @NonNull Class<?> cls2) {
            return this.sourceClass.isAssignableFrom(cls) && cls2.isAssignableFrom(this.resourceClass);
        }
    }

    @NonNull
    public final synchronized List<ConverterEntry<?, ?>> getHandlers(@NonNull String str) {
        List<ConverterEntry<?, ?>> handlers;
        // The contains check is a linear scan and keeps a name from being listed twice.
        if (!this.keys.contains(str)) {
            this.keys.add(str);
        }
        handlers = this.handlersByKey.get(str);
        if (handlers == null) {
            handlers = new ArrayList<>();
            this.handlersByKey.put(str, handlers);
        }
        // Returns the list held in the map, not a copy, so entries appended to it are seen by
        // later lookups.
        return handlers;
    }

    @NonNull
    public synchronized <T, R> List<Class<R>> findRegisteredClasses(@NonNull Class<T> cls, @NonNull Class<R> cls2) {
        List<Class<R>> arrayList;
        arrayList = new ArrayList<>();
        for (String key : this.keys) {
            List<ConverterEntry<?, ?>> entries = this.handlersByKey.get(key);
            if (entries == null) {
                continue;
            }
            for (ConverterEntry<?, ?> entry : entries) {
                // Skips a resource class that is already collected, so each class appears once, at
                // the position of its first match.
                if (entry.handles(cls, cls2) && !arrayList.contains(entry.resourceClass)) {
                    arrayList.add((Class<R>) entry.resourceClass);
                }
            }
        }
        return arrayList;
    }
}
