package app.di;

import androidx.lifecycle.ViewModelProvider;

/** The view-model factory under the name the recordings screen takes it by. */
public interface ViewModelFactory extends ViewModelProvider.Factory {
}
