// Stand-in for the base class of a compiled suspend function's continuation (a type only).
package b8;

public abstract class c_2 implements z7.d_2<Object> {
}
