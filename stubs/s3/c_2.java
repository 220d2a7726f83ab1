// Stand-in for the date picker's settings under the short name the code uses (stored only).
package s3;

public final class c_2 {
}
