/*
 * Converts a byte range into a non-negative BigInteger, treating the bytes as a big-endian
 * magnitude.
 */
package io;

import java.math.BigInteger;

public final class BigIntegers
{
    static
    {
        BigInteger.valueOf(0L);
    }

    public static BigInteger toUnsignedBigInteger(byte[] bs, int off, int length)
    {
        // The whole-array case skips the copy. Signum 1 makes {0xFF} read as 255, not -1.
        if(off == 0 && length == bs.length)
        {
            return new BigInteger(1, bs);
        }

        byte[] bytes = new byte[length];
        System.arraycopy(bs, off, bytes, 0, length);
        return new BigInteger(1, bytes);
    }
}
