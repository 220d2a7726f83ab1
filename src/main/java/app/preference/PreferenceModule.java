package app.preference;

/** The module of preference bindings that FokusComponent is built with. */
public final class PreferenceModule {
}
