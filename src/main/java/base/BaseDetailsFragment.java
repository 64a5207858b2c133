package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import apkukrebrands.ltqdeluxe.venextv.R;

import app.di.NavigationViewModelFactory;
import app.main.MainViewModel;

import com.welbera.androidiptv.databinding.FragmentContentBinding;

/**
 * The base of the content lists shown in the main screen's content pane (the channel grid): the content layout
 * (details pane over the list), the screen's own view model, and the main view model shared through the parent
 * fragment, on whose navigation events the screens to show are posted.
 */
public abstract class BaseDetailsFragment extends Fragment {
    public final NavigationViewModelFactory factory;
    /** True once the list was loaded; a recreated fragment starts unloaded (as app.details.BaseDetailsFragment). */
    public boolean contentLoaded;
    private FragmentContentBinding binding;

    public BaseDetailsFragment(NavigationViewModelFactory factory) {
        this.factory = factory;
    }

    /** The screen's own view model. */
    public abstract BaseContentViewModel getDetailViewModel();

    /** The view model of the list's content. */
    public abstract BaseContentViewModel getContentViewModel();

    /** The main screen's view model, shared by the screens of the parent fragment. */
    public final MainViewModel getViewModel() {
        // Keyed to the parent fragment, so every child screen gets the same MainViewModel.
        // requireParentFragment throws when this fragment is not nested.
        return new ViewModelProvider(requireParentFragment(), factory).get(MainViewModel.class);
    }

    /** The content list. */
    public final RecyclerView getRecyclerView() {
        // binding is set in onCreateView; calling this before then throws a NullPointerException.
        return (RecyclerView) binding.rvContent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset on every creation, so a recreated fragment loads its list again.
        contentLoaded = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated unattached because the fragment manager adds the returned view to container
        // itself.
        binding = FragmentContentBinding.bind(inflater.inflate(R.layout.fragment_content, container, false));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentLoaded = true;
    }
}
