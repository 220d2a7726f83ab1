// Stand-in for a merged string helper under the short name the code uses.
package android.support.v4.media;

public final class c_2 {
    private c_2() {
    }

    public static StringBuilder b(String start) {
        return new StringBuilder(start);
    }
}
