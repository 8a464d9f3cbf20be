package app.text;

/** Joins log texts. */
public final class StringConcat {
    private StringConcat() {
    }

    /** The parts one after the other, each as String.valueOf gives it. */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
