// Stand-in for the platform implementations of Kotlin's stdlib under the short name the code uses.
package d8;

public class a_2 {
    /** The default random source. */
    public l8.c_2 b() {
        return new m8.a_2();
    }
}
