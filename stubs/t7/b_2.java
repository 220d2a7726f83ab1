// Stand-in for Hilt's holder of a generated component under the short name the code uses: f() is
// generatedComponent(), so Hilt's EntryPoints and component managers reach the holder's component.
package t7;

import dagger.hilt.internal.GeneratedComponentManager;

public interface b_2 extends GeneratedComponentManager<Object> {
    Object f();

    @Override
    default Object generatedComponent() {
        return f();
    }
}
