/*
 * Exposes a constant zero and an ASCII-only lowercase conversion. The static initializer reads the
 * line separator, falling back to String.format("%n") if that fails, and keeps the result only in
 * a local variable.
 */
package io;

import java.security.AccessController;
import java.security.PrivilegedAction;

public final class Platform
{
    public static final int zero;

    static
    {
        zero = 0;
        try
        {
            // The separator is held only in this local, so nothing outside the initializer sees
            // it.
            String newline = (String) AccessController.doPrivileged(
                new PrivilegedAction()
                {
                    public Object run()
                    {
                        return System.getProperty("line.separator");
                    }
                }
            );
        }
        catch (Exception e)
        {
            try
            {
                String newline = String.format("%n");
            }
            catch (Exception ex)
            {
                // ignore
            }
        }
    }

    /**
     * Only 'A' to 'Z' are changed, so other characters, such as accented capitals, stay as they
     * are whatever the locale. A null argument throws NullPointerException.
     */
    public static String toLowerAscii(String s) {

        char[] chars = s.toCharArray();

        // Records whether any character changed; toCharArray already returned a copy, so the input
        // string is never touched.
        boolean copied = false;

        for (int i = 0; i != chars.length; i++)
        {
            char c = chars[i];

            if ('A' <= c && 'Z' >= c)
            {
                if (!copied)
                {
                    copied = true;
                }

                // For example, 'C' (67) becomes 67 - 65 + 97 = 99, which is 'c'.
                chars[i] = (char)(c - 'A' + 'a');
            }
        }

        if (copied)
        {
            return new String(chars);
        }

        // When no capital letter was found, the original instance is returned instead of a new
        // string.
        return s;
    }
}
