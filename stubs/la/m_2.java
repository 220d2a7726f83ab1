// Stand-in for a storage manager type under the short name the code uses.
package la;

public interface m_2 {
    Object a();
}
