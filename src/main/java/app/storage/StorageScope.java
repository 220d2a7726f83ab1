package app.storage;

import i8.h_2;

import la.m_2;

import x7.y_2;

/**
 * emptyFragments is always y_2.d; storageManager.a() runs after assignment.
 */
public final class StorageScope implements FragmentSource {
    public final Iterable<Object> emptyFragments;

    public StorageScope(m_2 storageManager) {
	y_2 _emptyFragments = y_2.d;
	   h_2.f(storageManager, "storageManager");
	    emptyFragments = _emptyFragments;
            storageManager.a();
    }
}
