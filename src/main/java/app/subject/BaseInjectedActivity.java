package app.subject;

import androidx.lifecycle.n0_2;

import app.ui.sheet.BaseActivity;

public abstract class BaseInjectedActivity extends BaseActivity implements t7.b_2 {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // t7.b_2
    public final Object f() {
        // Double-checked locking; volatile makes a fully built manager visible to other threads
        // without taking the lock.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.f();
    }

    public BaseInjectedActivity() {
        // Registered in the constructor, so the injection hook exists before any lifecycle
        // callback runs.
        z(new ActivityInjectorListener(this));
    }

    @Override
    public final n0_2.b_2 j() {
        return r7.a_2.a(this, super.j());
    }
}
