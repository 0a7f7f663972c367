package text;

// Stand-in for Firestore's string helpers.
public final class Strings {
    private Strings() {}

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
