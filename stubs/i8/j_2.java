// Stand-in for Kotlin's Lambda base class under the short name the code uses; hands on to kotlin.jvm.internal.Lambda.
package i8;

import kotlin.jvm.internal.Lambda;

public abstract class j_2 extends Lambda<Object> {
    public j_2(int arity) {
        super(arity);
    }
}
