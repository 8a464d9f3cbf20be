package crypto.ec

/**
 * Bit spreading for squaring in GF(2^m): each bit of the input moves to twice its position, with
 * zero bits in between (squaring a binary polynomial).
 */
object GfWords {

    /**
     * Spreads the 32 bits of x over 64 bits.
     */
    fun spreadLow(x: Int): Long {
        var t = x.toLong() and 0xFFFFFFFFL
        t = (t or (t shl 16)) and 0x0000FFFF0000FFFFL
        t = (t or (t shl 8)) and 0x00FF00FF00FF00FFL
        t = (t or (t shl 4)) and 0x0F0F0F0F0F0F0F0FL
        t = (t or (t shl 2)) and 0x3333333333333333L
        t = (t or (t shl 1)) and 0x5555555555555555L
        return t
    }

    /**
     * Spreads the low 16 bits of x over 32 bits.
     */
    fun spreadHigh(x: Int): Int {
        var t = x and 0xFFFF
        t = (t or (t shl 8)) and 0x00FF00FF
        t = (t or (t shl 4)) and 0x0F0F0F0F
        t = (t or (t shl 2)) and 0x33333333
        t = (t or (t shl 1)) and 0x55555555
        return t
    }

    /**
     * Spreads the 64 bits of x over out[off] (low half) and out[off + 1] (high half).
     */
    fun squareInto(x: Long, out: LongArray, off: Int) {
        out[off] = spreadLow(x.toInt())
        out[off + 1] = spreadLow((x ushr 32).toInt())
    }
}
