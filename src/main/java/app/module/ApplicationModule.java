package app.module;

/** The module of app-wide and system-service bindings that FokusComponent is built with. */
public final class ApplicationModule {
}
