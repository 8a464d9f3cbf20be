/*
 * Represents an element of the secp224r1 prime field as seven 32-bit limbs, least significant
 * first, and implements ECFieldElement arithmetic on them. Each operation allocates a fresh
 * seven-word result and hands the modular work to Secp224R1Field and Nat224. No method here writes
 * the limbs of an existing instance. The BigInteger constructor checks the range and reduces once,
 * while the int[] constructor keeps the array it is given. sqrt first tests that a root exists
 * with an exponentiation chain, then searches for one from a random start and checks the candidate
 * by squaring it.
 */
package crypto.ec;

import ecc.ECFieldElement;

import io.ArrayUtils;

import java.math.BigInteger;
import java.util.Random;

import math.Nat224;

public class Secp224R1FieldElement
    extends ECFieldElement
{
    /**
     * Modulus used for the range check, the bit size and hashing.
     */
    public static final BigInteger Q = Secp224R1Constants.Q;

    /**
     * The int[] constructor stores the caller's array itself, so later writes to that array change
     * this element.
     */
    public int[] limbs;

    public Secp224R1FieldElement(BigInteger X)
    {
        // Rejects null, negative values and anything at or above Q before any conversion.
        if (X == null || X.signum() < 0 || X.compareTo(Q) >= 0)
        {
            throw new IllegalArgumentException("x value invalid for SecP224R1FieldElement");
        }

        int[] x = Nat224.fromBigInteger(X);
        // subtract P once when the value is not below it
        if (x[6] == -1)
        {
            int[] p = Secp224R1Field.P;
            if (Nat224.gte(x, p))
            {
                // Borrow chain: each difference is taken on unsigned 64-bit values, and c >> 32
                // carries -1 into the next limb on underflow. For example, x[0]=0 and p[0]=1 give
                // c=-1, which stores 0xFFFFFFFF and borrows one from x[1].
                long c = (x[0] & 0xffffffffL) - (p[0] & 0xffffffffL) + 0L;
                x[0] = (int)c;
                c = (x[1] & 0xffffffffL) - (p[1] & 0xffffffffL) + (c >> 32);
                x[1] = (int)c;
                c = (x[2] & 0xffffffffL) - (p[2] & 0xffffffffL) + (c >> 32);
                x[2] = (int)c;
                c = (x[3] & 0xffffffffL) - (p[3] & 0xffffffffL) + (c >> 32);
                x[3] = (int)c;
                c = (x[4] & 0xffffffffL) - (p[4] & 0xffffffffL) + (c >> 32);
                x[4] = (int)c;
                c = (x[5] & 0xffffffffL) - (p[5] & 0xffffffffL) + (c >> 32);
                x[5] = (int)c;
                x[6] = (int)((x[6] & 0xffffffffL) - (p[6] & 0xffffffffL) + (c >> 32));
            }
        }
        this.limbs = x;
    }

    /**
     * All-zero limbs, the field's zero.
     */
    public Secp224R1FieldElement()
    {
        this.limbs = new int[7];
    }

    /**
     * No copy and no range check; the caller must pass seven reduced limbs and must not reuse the
     * array.
     */
    public Secp224R1FieldElement(int[] limbs)
    {
        this.limbs = limbs;
    }

    @Override
    public boolean testBitZero()
    {
        // Reads bit 0 of the lowest limb, which tells whether the stored value is odd.
        return Nat224.getBit(limbs, 0) == 1;
    }

    @Override
    public BigInteger toBigInteger()
    {
        return Nat224.toBigInteger(limbs);
    }

    @Override
    public int getFieldSize()
    {
        // Computed from Q on every call rather than stored.
        return Q.bitLength();
    }

    @Override
    public ECFieldElement add(ECFieldElement b)
    {
        int[] z = new int[7];
        // The cast throws ClassCastException for any other ECFieldElement type; the same holds for
        // subtract, multiply and divide.
        Secp224R1Field.add(limbs, ((Secp224R1FieldElement)b).limbs, z);
        return new Secp224R1FieldElement(z);
    }

    @Override
    public ECFieldElement addOne()
    {
        int[] z = new int[7];
        Secp224R1Field.addOne(limbs, z);
        return new Secp224R1FieldElement(z);
    }

    @Override
    public ECFieldElement subtract(ECFieldElement b)
    {
        int[] z = new int[7];
        Secp224R1Field.subtract(limbs, ((Secp224R1FieldElement)b).limbs, z);
        return new Secp224R1FieldElement(z);
    }

    @Override
    public ECFieldElement multiply(ECFieldElement b)
    {
        int[] z = new int[7];
        Secp224R1Field.multiply(limbs, ((Secp224R1FieldElement)b).limbs, z);
        return new Secp224R1FieldElement(z);
    }

    @Override
    public ECFieldElement divide(ECFieldElement b)
    {
        int[] z = new int[7];
        // Writes the inverse of b into z, then multiplies in place by this, giving this / b.
        Nat224.inv(Secp224R1Field.P, ((Secp224R1FieldElement)b).limbs, z);
        Secp224R1Field.multiply(z, limbs, z);
        return new Secp224R1FieldElement(z);
    }

    @Override
    public ECFieldElement negate()
    {
        int[] z = new int[7];
        Secp224R1Field.negate(limbs, z);
        return new Secp224R1FieldElement(z);
    }

    @Override
    public ECFieldElement square()
    {
        int[] z = new int[7];
        Secp224R1Field.square(limbs, z);
        return new Secp224R1FieldElement(z);
    }

    @Override
    public ECFieldElement invert()
    {
        int[] z = new int[7];
        Nat224.inv(Secp224R1Field.P, limbs, z);
        return new Secp224R1FieldElement(z);
    }

    // return a sqrt root - the routine verifies that the calculation
    // returns the right value - if none exists it returns null.
    @Override
    public ECFieldElement sqrt()
    {
        int[] x1 = this.limbs;
        // Zero and one are their own roots, so they return this with no search.
        if (Nat224.isZero(x1) || Nat224.isOne(x1))
        {
            return this;
        }

        int[] nc = new int[7];
        // nc holds -x and serves as a fixed multiplier in every round of the search.
        Secp224R1Field.negate(x1, nc);

        // random start value below P
        int[] P = Secp224R1Field.P;
        int len = P.length;

        Random rand = new Random();
        int[] z = new int[len];

        // m copies the highest set bit of P's top limb into every lower bit. A top limb of 0x1234
        // would give 0x1FFF, so masking keeps random candidates no wider than P.
        int m = P[len - 1];
        m |= m >>> 1;
        m |= m >>> 2;
        m |= m >>> 4;
        m |= m >>> 8;
        m |= m >>> 16;

        do
        {
            for (int i = 0; i != len; i++)
            {
                z[i] = rand.nextInt();
            }

            // Masked samples still at or above P are drawn again, so z ends up evenly spread below
            // P.
            z[len - 1] &= m;
        }
        while (Nat224.gteLength(len, z, P));

        int[] t2 = new int[7];
        int[] t0 = new int[7];
        int[] t3 = new int[7];

        // t0 starts as x. Each pass of the next loop saves t0, squares it 2^i times and multiplies
        // the saved copy back in. After pass i the exponent is 2^(2^(i+1))-1, giving x^3, x^15 and
        // so on up to x^(2^128-1).
        Nat224.copy(x1, t0);

        // check has solution
        for (int i = 0; i < 7; i++)
        {
            Nat224.copy(t0, t3);

            int n = 1 << i;
            int[] wideZ1 = new int[14];
            Nat224.square(t0, wideZ1);
            Secp224R1Field.reduce(wideZ1, t0);
            while (--n > 0)
            {
                Nat224.square(t0, wideZ1);
                Secp224R1Field.reduce(wideZ1, t0);
            }

            {
                int[] wideY1 = new int[14];
                Nat224.mul(t0, t3, wideY1);
                Secp224R1Field.reduce(wideY1, t0);
            }
        }

        // 95 more squarings raise this to x^(2^223-2^95), which for the secp224r1 prime is
        // x^((P-1)/2). By Euler's criterion the result is one exactly when x is a nonzero square.
        int n = 95;
        int[] wideT0 = new int[14];
        Nat224.square(t0, wideT0);
        Secp224R1Field.reduce(wideT0, t0);
        while (--n > 0)
        {
            Nat224.square(t0, wideT0);
            Secp224R1Field.reduce(wideT0, t0);
        }

        // Any other result means x has no square root, so null is returned before the search
        // starts.
        if (!Nat224.isOne(t0))
        {
            return null;
        }

        // search a root from z, stepping z by one after each failed attempt
        while (true)
        {
            // Each attempt resets the state to z, one and -x. A doubling chain of seven rounds
            // then follows, with 2^i mulStep calls in round i, after which the saved pair is
            // combined back in.
            int[] t7 = new int[7];
            Nat224.copy(z, t7);

            int[] t8 = new int[7];
            t8[0] = 1;

            int[] t9 = new int[7];
            Nat224.copy(nc, t9);

            int[] t10 = new int[7];
            int[] t11 = new int[7];

            for (int i = 0; i < 7; i++)
            {
                Nat224.copy(t7, t10);
                Nat224.copy(t8, t11);

                int j = 1 << i;
                while (--j >= 0)
                {
                    mulStep(t7, t8, t9, t2);
                }

                {
                    int[] wideY = new int[14];
                    Nat224.mul(t8, t11, wideY);
                    Secp224R1Field.reduce(wideY, t2);
                }

                {
                    int[] wideZ = new int[14];
                    Nat224.mul(t2, nc, wideZ);
                    Secp224R1Field.reduce(wideZ, t2);
                }

                {
                    int[] wideY = new int[14];
                    Nat224.mul(t7, t10, wideY);
                    Secp224R1Field.reduce(wideY, t9);
                }

                Secp224R1Field.add(t9, t2, t9);

                {
                    int[] wideZ = new int[14];
                    Nat224.mul(t7, t11, wideZ);
                    Secp224R1Field.reduce(wideZ, t2);
                }

                Nat224.copy(t9, t7);

                {
                    int[] wideZ = new int[14];
                    Nat224.mul(t8, t10, wideZ);
                    Secp224R1Field.reduce(wideZ, t8);
                }

                Secp224R1Field.add(t8, t2, t8);

                {
                    int[] wideZ = new int[14];
                    Nat224.square(t8, wideZ);
                    Secp224R1Field.reduce(wideZ, t9);
                }

                {
                    int[] wideZ = new int[14];
                    Nat224.mul(t9, nc, wideZ);
                    Secp224R1Field.reduce(wideZ, t9);
                }
            }

            int[] t6 = new int[7];
            int[] t5 = new int[7];

            boolean isTrue = false;

            // Up to 95 more steps look for t7 reaching zero. The t7 and t8 from just before that
            // step give the candidate root t6 / t5.
            for (int i = 1; i < 96; i++)
            {
                Nat224.copy(t7, t6);
                Nat224.copy(t8, t5);

                mulStep(t7, t8, t9, t2);

                if (Nat224.isZero(t7))
                {
                    Nat224.inv(Secp224R1Field.P, t5, t2);
                    {
                        int[] wideZ = new int[14];
                        Nat224.mul(t2, t6, wideZ);
                        Secp224R1Field.reduce(wideZ, t2);
                    }

                    isTrue = true;
                    break;
                }
            }

            if (isTrue)
            {
                {
                    int[] wideZ = new int[14];
                    Nat224.square(t2, wideZ);
                    // Squaring the candidate overwrites z, which no longer matters because this
                    // attempt returns either way.
                    Secp224R1Field.reduce(wideZ, z);
                }

                // The candidate is returned only if its square equals x; otherwise the result is
                // null and no further attempt is made.
                return Nat224.eq(x1, z) ? new Secp224R1FieldElement(t2) : null;
            }

            // If t7 never reached zero, z is increased by one modulo P and the whole attempt
            // repeats.
            Secp224R1Field.addOne(z, z);
        }
    }

    /**
     * Updates all four arrays in place. t1 becomes t1*t0, t2 gets t0 squared, and t0 becomes x1
     * plus that square. x1 is multiplied by the square and then passed through a Nat224.mulWord
     * and reduceSmall step. The old value of t2 is lost.
     */
    public static void mulStep(int[] t0, int[] t1, int[] x1, int[] t2)
    {
        {
            int[] wideZ = new int[14];
            Nat224.mul(t1, t0, wideZ);
            Secp224R1Field.reduce(wideZ, t1);
            Secp224R1Field.reduceCarry(t1, t1);
        }

        {
            int[] wideZ = new int[14];
            Nat224.square(t0, wideZ);
            Secp224R1Field.reduce(wideZ, t2);
        }

        Secp224R1Field.add(x1, t2, t0);

        {
            int[] wideZ = new int[14];
            Nat224.mul(x1, t2, wideZ);
            Secp224R1Field.reduce(wideZ, x1);
            Secp224R1Field.reduceSmall(Nat224.mulWord(7, x1, 2, 0), x1);
        }
    }

    @Override
    public boolean isOne()
    {
        return Nat224.isOne(limbs);
    }

    @Override
    public boolean isZero()
    {
        return Nat224.isZero(limbs);
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof Secp224R1FieldElement))
        {
            return false;
        }
        Secp224R1FieldElement other = (Secp224R1FieldElement)o;
        // Only another Secp224R1FieldElement can be equal; its limbs are compared with Nat224.eq.
        return Nat224.eq(limbs, other.limbs);
    }

    @Override
    public int hashCode()
    {
        // Mixes the modulus hash with a hash of all seven limbs, so elements that are equal under
        // equals share a hash code.
        return Q.hashCode() ^ ArrayUtils.hashIntRange(limbs, 0, 7);
    }
}
