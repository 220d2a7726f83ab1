/*
 * Fragment source whose fragment list is always empty; the constructor rejects a null storage
 * manager, then calls its a() method once.
 */
package app.storage;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import la.m_2;

/**
 * emptyFragments is always EmptyList.INSTANCE; storageManager.a() runs after assignment.
 */
public final class StorageScope implements FragmentSource {
    public final Iterable<Object> emptyFragments;

    public StorageScope(m_2 storageManager) {
	   Intrinsics.checkNotNullParameter(storageManager, "storageManager");
	    emptyFragments = EmptyList.INSTANCE;
            storageManager.a();
    }
}
