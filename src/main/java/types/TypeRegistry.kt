/*
 * Registers type providers under the string form of their class id, and keeps one shared empty
 * instance for empty lists. The companion also adds a getOrPut for string-to-int maps that reads
 * once without locking and, on a miss, reads again inside a lock before computing.
 */
package types

import collections.EmptyTypeList
import java.util.concurrent.ConcurrentHashMap
import registry.BaseTypeRegistry
import registry.FactoryBase

class TypeRegistry : BaseTypeRegistry<TypeProvider<*>, TypeProvider<*>> {

    constructor(list: List<TypeProvider<*>>) : super() {
        val iterator = list.iterator()

        while(iterator.hasNext()) {
            val provider = iterator.next()
            // The !! throws if a provider's class id gives no string, which stops construction at
            // that provider.
            this.register(provider.classId().asString()!!, provider)
        }

    }

    companion object : FactoryBase<TypeProvider<*>, TypeProvider<*>>() {
        val empty: TypeRegistry = TypeRegistry(EmptyTypeList)

        /**
         * A hit on the first read returns without locking. If compute throws, nothing is stored
         * and the exception passes out of the lock, so a later call computes again.
         */
        override fun ConcurrentHashMap<String, Int>.getOrPut(key: String, compute: (String) -> Int): Int {
            val cached = this.get(key)
            if (cached != null) {
                return cached
            } else {
                // Checked again under the map's lock so the value is computed only once
                synchronized(this) {
                    val current = this.get(key)
                    val result: Int
                    if (current != null) {
                        result = current
                    } else {
                        val computed: Int = compute.invoke(key)
                        this.putIfAbsent(key, computed)
                        result = computed
                    }

                    return result
                }
            }
        }

        fun create(list: List<TypeProvider<*>>): TypeRegistry {
            // Empty input returns the one shared empty instance instead of building a new
            // registry.
            return if (list.isEmpty()) empty else TypeRegistry(list)
        }
    }
}
