/*
 * Shows app themes in a three-column grid, backed by a ThemeViewModel that comes from this
 * fragment's own ViewModelStore through the injected factory. The constructor sets up the lazy
 * view model and two callbacks. onViewCreated gives both callbacks to the adapter, attaches the
 * grid, observes the view model's theme list and launches a LoadThemes coroutine. Each list that
 * arrives is submitted to the adapter, and its first theme is passed through the select callback.
 * That callback updates the shared backdrop and sends an event to the view model; the action
 * callback navigates to a theme destination.
 */
package app.ui.theme;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseViewModel;
import app.details.BaseDetailsFragment;
import app.details.BaseDetailsViewModel;
import app.details.NavigateAction;
import app.di.NavigationViewModelFactory;
import app.reminders.ObserverBinder;
import app.ui.adapters.ThemeAdapter;
import app.ui.directions.ThemeDirection;
import app.util.Backdrop;

import com.welbera.dataprovider.models.AppTheme;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ThemeFragment extends BaseDetailsFragment {
    public static final int defaultPosition = 0;
    @NotNull
    public final ThemeAdapter adapter;
    @NotNull
    public final ViewModelLazy viewModel$delegate;
    @NotNull
    public final Function1 themeSelectListener;
    @NotNull
    public final Function1 themeActionListener;

    /**
     * Only wires producers and callbacks here; nothing touches the view model or the view until
     * onViewCreated.
     */
    public ThemeFragment(@NotNull ThemeAdapter themeAdapter, @NotNull final NavigationViewModelFactory navigationViewModelFactory) {
        super(navigationViewModelFactory);
        Intrinsics.checkNotNullParameter(themeAdapter, "adapter");
        Intrinsics.checkNotNullParameter(navigationViewModelFactory, "factory");
        this.adapter = themeAdapter;

        // Returns the injected factory, so the view model is built by it instead of by the
        // fragment's default factory.
        final class FactoryProducer extends Lambda implements Function0 {
            public final NavigationViewModelFactory factory;

            public FactoryProducer(NavigationViewModelFactory factory) {
                super(0);
                this.factory = factory;
            }

            @Override
            public final Object invoke() {
                return factory;
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer(navigationViewModelFactory);

        // Returns this fragment, so the view model is scoped to the fragment's store rather than
        // the activity's.
        final class OwnerProducer extends Lambda implements Function0 {
            public final Fragment fragment;

            public OwnerProducer(Fragment fragment) {
                super(0);
                this.fragment = fragment;
            }

            @Override
            public final Object invoke() {
                return fragment;
            }
        }
        OwnerProducer ownerProducer = new OwnerProducer(this);

        final class OwnerInitializer extends Lambda implements Function0 {
            public final Function0 producer;

            public OwnerInitializer(OwnerProducer producer) {
                super(0);
                this.producer = producer;
            }

            @Override
            public final Object invoke() {
                return (ViewModelStoreOwner) producer.invoke();
            }
        }
        // A single lazy owner is shared by the store and extras producers. NONE skips
        // synchronization, so it relies on being read from one thread.
        final Lazy ownerDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerInitializer(ownerProducer));

        final class StoreProducer extends Lambda implements Function0 {
            public final Lazy owner;

            public StoreProducer(Lazy owner) {
                super(0);
                this.owner = owner;
            }

            @Override
            public final Object invoke() {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            }
        }

        final class ExtrasProducer extends Lambda implements Function0 {
            public final Lazy owner;

            public ExtrasProducer(Lazy owner) {
                super(0);
                this.owner = owner;
            }

            /**
             * Uses the owner's default creation extras when it provides them; otherwise it falls
             * back to CreationExtras.Empty, so the factory never receives null.
             */
            @Override
            public final Object invoke() {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
                CreationExtras extras = null;
                HasDefaultViewModelProviderFactory factoryOwner;
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                }
                return extras == null ? CreationExtras.Empty.INSTANCE : extras;
            }
        }

        // Creates only the lazy wrapper. The store, extras and factory producers run on first
        // getValue.
        this.viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(ThemeViewModel.class), new StoreProducer(ownerDelegate),
                new ExtrasProducer(ownerDelegate), factoryProducer);

        // Selecting a theme updates the backdrop and reports the selection to the view model.
        final class ThemeSelectListener extends Lambda implements Function1 {
            public ThemeSelectListener() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                AppTheme theme = (AppTheme) o;
                Intrinsics.checkNotNullParameter(theme, "theme");
                // The backdrop takes the theme's background; the second Backdrop argument is left
                // null.
                ThemeFragment.this.getMainViewModel().backdrop.update(new Backdrop(theme.getBackground(), null));
                BaseViewModel viewModel = ThemeFragment.this.getViewModel();
                // Event kind 5 carries the selected theme to the view model's event channel.
                BaseViewModel.Event event = new BaseViewModel.Event(5, theme);
                viewModel.events.send(event);
                return Unit.INSTANCE;
            }
        }
        this.themeSelectListener = new ThemeSelectListener();

        final class ThemeActionListener extends Lambda implements Function1 {
            public ThemeActionListener() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                AppTheme theme = (AppTheme) o;
                Intrinsics.checkNotNullParameter(theme, "theme");
                ThemeFragment fragment = ThemeFragment.this;
                // Runs a fresh NavigateAction bound to this fragment with a ThemeDirection for the
                // chosen theme.
                new NavigateAction(fragment).invoke(new ThemeDirection(theme));
                return Unit.INSTANCE;
            }
        }
        this.themeActionListener = new ThemeActionListener();
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ThemeAdapter themeAdapter = this.adapter;
        // Both listeners are set before the adapter is attached and before any list arrives, so
        // the first-item selection in the observer finds a listener.
        themeAdapter.themeSelectListener = this.themeSelectListener;
        themeAdapter.themeActionListener = this.themeActionListener;
        RecyclerView recyclerView = this.getRecyclerView();
        // Three spans on the layout manager. A VerticalGridView also gets three columns, because
        // it keeps its own column count.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        recyclerView.setAdapter(this.adapter);
        if (recyclerView instanceof VerticalGridView) {
            ((VerticalGridView) recyclerView).setNumColumns(3);
        }
        // Observed with the view's lifecycle owner rather than the fragment's, so updates stop
        // once the view is destroyed.
        LiveData themes = this.getViewModel().themes;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();

        // Shows the loaded themes and selects the first one.
        final class ThemesObserver extends Lambda implements Function1 {
            public ThemesObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                List list = (List) o;
                ThemeFragment.this.adapter.submitList(list);
                ThemeAdapter adapter = ThemeFragment.this.adapter;
                // An empty list selects nothing and leaves the backdrop as it was; a list of, say,
                // four themes selects the one at index 0.
                if (adapter.getItemCount() > 0) {
                    Function1 listener = adapter.themeSelectListener;
                    // Null only if the adapter's listener was cleared elsewhere; in that case the
                    // list is shown without an automatic selection.
                    if (listener != null) {
                        Object item = adapter.getItem(0);
                        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
                        listener.invoke(item);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        themes.observe(lifecycleOwner, new ObserverBinder(28, new ThemesObserver()));
        ThemeViewModel viewModel = this.getViewModel();
        // Runs on the main dispatcher combined with the view model's handler, so failures in
        // LoadThemes go to that handler. The job is tied to the view model's scope and is
        // cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getMain().plus(viewModel.handler),
                CoroutineStart.DEFAULT, new LoadThemes(viewModel, null));
    }

    @Override
    public final BaseDetailsViewModel getDetailViewModel() {
        // Returns the same cached ThemeViewModel as getViewModel, so the base class and this
        // fragment share one instance.
        return this.getViewModel();
    }

    @Override
    @NotNull
    public final ThemeViewModel getViewModel() {
        // The first call builds the view model through the producers set up in the constructor;
        // later calls return the cached one.
        return (ThemeViewModel) this.viewModel$delegate.getValue();
    }
}
