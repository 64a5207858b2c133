package app.di;

import androidx.fragment.app.Fragment;

import com.google.common.collect.ImmutableMap;
import com.welbera.androidiptv.main.home.HomeFragment;

import app.main.MainViewModel;
import app.main.OptionAdapter;
import app.main.PlaybackFragment;
import app.main.PlayerViewModelProvider;
import app.menu3.HomeMenuFragment;
import app.programs.ProgramRepositoryProvider;
import app.start.StartViewModel;
import app.sync.SyncRepositoryProvider;

import javax.inject.Provider;

/**
 * The main screen's part of the graph: its view models (the shared main one and the activity's), the player,
 * the options adapter and the factory of its panes' fragments.
 */
public final class MainComponent {
    public final AppComponent component;

    public MainComponent(AppComponent component) {
        this.component = component;
    }

    /** The view-model factory of the main screen and of the panes it hosts. */
    public final Navigator navigator() {
        PlayerViewModelProvider mainViewModel = new PlayerViewModelProvider(new ApplicationProvider(component),
                new SyncRepositoryProvider(component), new ProgramRepositoryProvider(component), component.vodProvider,
                component.playlistProvider, component.settingsProvider, component.navigationProvider);
        ImmutableMap viewModels = ImmutableMap.of(StartViewModel.class, component.lifecycleFactory,
                app.reminders.MainViewModel.class, component.viewModelFactory, MainViewModel.class, mainViewModel);
        return (Navigator) new ServiceFactory(() -> viewModels, 4).get();
    }

    public final void inject(PlaybackFragment fragment) {
        Navigator navigator = navigator();
        fragment.viewModelFactory = navigator;
        Provider<Fragment> home = () -> (Fragment) new ServiceFactory(() -> navigator, 5).get();
        Provider<Fragment> homeMenu = HomeMenuFragment::new;
        fragment.fragmentFactory = new InjectingFragmentFactory(ImmutableMap.of(HomeFragment.class, home, HomeMenuFragment.class, homeMenu));
        fragment.mediaPlayer = component.mediaPlayer2Provider.get();
        fragment.optionsAdapter = new OptionAdapter();
    }
}
