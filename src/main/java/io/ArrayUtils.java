/*
 * Holds static helpers for arrays: null-tolerant equality for byte and int arrays, byte copying,
 * hash codes built from a multiply-by-257 and XOR step, and a read-only iterator over an object
 * array.
 */
package io;

import android.support.v4.media.d_2;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayUtils
{
    /**
     * Walks the given array directly without copying it, so changes to the array show through in
     * later next calls.
     */
    public static class ArrayIterator<T>
        implements Iterator<T>
    {
        public final T[] array;
        public int       index;

        public ArrayIterator(T[] array)
        {
            this.index = 0;
            this.array = array;
        }

        public boolean hasNext()
        {
            return index < array.length;
        }

        public T next()
        {
            // Throws once index reaches the length, which is the point where hasNext returns
            // false.
            if (index == array.length)
            {
                throw new NoSuchElementException(d_2.e("Out of elements: ").append(index).toString());
            }

            return array[index++];
        }

        public void remove()
        {
            throw new UnsupportedOperationException("Cannot remove element from an Array.");
        }
    }

    /**
     * Two nulls, or the same array passed twice, count as equal; exactly one null counts as
     * unequal.
     */
    public static boolean bytesEqual(byte[] a, byte[] b)
    {
        if (a == b)
        {
            return true;
        }
        if (a == null || b == null)
        {
            return false;
        }

        if (a.length != b.length)
        {
            return false;
        }

        for (int i = 0; i != a.length; i++)
        {
            if (a[i] != b[i])
            {
                return false;
            }
        }

        return true;
    }

    public static boolean intsEqual(int[] a, int[] b)
    {
        if (a == b)
        {
            return true;
        }
        if (a == null || b == null)
        {
            return false;
        }

        if (a.length != b.length)
        {
            return false;
        }

        for (int i = 0; i != a.length; i++)
        {
            if (a[i] != b[i])
            {
                return false;
            }
        }

        return true;
    }

    public static byte[] copyBytes(byte[] bs)
    {
        if (bs == null)
        {
            return null;
        }

        byte[] cs = new byte[bs.length];
        System.arraycopy(bs, 0, cs, 0, cs.length);
        return cs;
    }

    /**
     * Returns 0 for null, and an empty array hashes to 1 through the length+1 seed, so the two
     * stay distinct.
     */
    public static int hashBytes(byte[] bs)
    {
        if (bs == null)
        {
            return 0;
        }

        // Worked example for {1, 2}: hc starts at 3; at i=1 it becomes 3*257=771, then 771^2=769;
        // at i=0 it becomes 769*257=197633, then 197633^1=197632. Products wrap silently on int
        // overflow.
        int hc = bs.length + 1;

        for (int i = bs.length - 1; i >= 0; --i)
        {
            hc *= 257;
            // The byte is sign-extended before the XOR, so -1 flips all 32 bits rather than only
            // the low 8.
            hc ^= bs[i];
        }

        return hc;
    }

    public static int hashInts(int[] ns)
    {
        if (ns == null)
        {
            return 0;
        }

        int hc = ns.length + 1;

        for (int i = ns.length - 1; i >= 0; --i)
        {
            hc *= 257;
            hc ^= ns[i];
        }

        return hc;
    }

    public static int hashIntRange(int[] ns, int from, int to)
    {
        if (ns == null)
        {
            return 0;
        }

        // Here to is a count, not an end index: it hashes ns[from] through ns[from+to-1]. For
        // example, from=2 and to=3 covers indexes 2, 3 and 4, and an out-of-range span throws
        // ArrayIndexOutOfBoundsException.
        int hc = to + 1;

        for (int i = to - 1; i >= 0; --i)
        {
            hc *= 257;
            hc ^= ns[from + i];
        }

        return hc;
    }

    public static int hashLongRange(long[] ns, int from, int to)
    {
        if (ns == null)
        {
            return 0;
        }

        int hc = to + 1;

        for (int i = to - 1; i >= 0; --i)
        {
            hc *= 257;
            // Each long is folded in as two 32-bit halves, low half first, with a multiply before
            // each.
            long n = ns[from + i];
            hc ^= (int)n;
            hc *= 257;
            hc ^= (int)(n >>> 32);
        }

        return hc;
    }
}
