package app.storage;

/** A source of the fragments a storage screen shows. */
public interface FragmentSource {
}
