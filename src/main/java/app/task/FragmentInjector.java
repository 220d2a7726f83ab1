/*
 * A one-method callback: implementers do their injection work in inject(), which takes and returns
 * nothing.
 */
package app.task;

/**
 * Called from HiltFragmentBase once per fragment, guarded by its injected flag.
 */
public interface FragmentInjector {
    void inject();
}
