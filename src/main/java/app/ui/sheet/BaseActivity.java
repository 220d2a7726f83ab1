package app.ui.sheet;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.n0_2;

/** The app's activity base: z adds a listener for when the context is available, j gives the ViewModel factory. */
public abstract class BaseActivity extends AppCompatActivity {

    public final void z(OnContextAvailableListener listener) {
        addOnContextAvailableListener(listener);
    }

    public n0_2.b_2 j() {
        return new n0_2.b_2(super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return j();
    }
}
