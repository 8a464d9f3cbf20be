package types

class MapSubstitution(
    val substitutionMap: Map<TypeConstructor, TypeProjection>,
    val approximating: Boolean
) : TypeConstructorSubstitution() {

    override val isEmpty: Boolean
        get() = substitutionMap.isEmpty()

    override fun approximatesCapturedTypes(): Boolean {
        return approximating
    }

    /**
     * Constructors missing from the map give null. Lookup relies on TypeConstructor equals and
     * hashCode.
     */
    override fun get(key: TypeConstructor): TypeProjection? {
        return substitutionMap[key]
    }
}
