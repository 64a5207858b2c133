package app.browse;

import android.os.Bundle;
import android.view.View;

import androidx.activity.i_2;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import app.di.NavigationViewModelFactory;
import app.navigation.NavigationFragment;
import app.navigation.NavigationViewModel;
import app.viewmodel.MenuViewModel;

import com.welbera.dataprovider.models.Menu;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import java.util.List;

import menu.MenuAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class BrowseFragment extends NavigationFragment {
    @NotNull
    public final ViewModelLazy viewModel;

    public BrowseFragment(@NotNull NavigationViewModelFactory factory, @NotNull MenuAdapter adapter) {
        super(factory, adapter);
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        // The factory and owner are handed over as producers, so they are called only when the
        // holder asks for them, not in this constructor.
        Function0 factoryProducer = () -> factory;
        Function0 fragmentProducer = () -> this;
        // The menu view model is scoped to this fragment and built by the injected factory.
        Lazy ownerLazy = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, (Function0) () -> (ViewModelStoreOwner) fragmentProducer.invoke());
        viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MenuViewModel.class),
                (Function0) () -> i_2.d(ownerLazy, "owner.viewModelStore"),
                (Function0) () -> {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                    androidx.lifecycle.viewmodel.CreationExtras extras = null;
                    HasDefaultViewModelProviderFactory defaultsOwner;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        defaultsOwner = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        defaultsOwner = null;
                    }
                    if (defaultsOwner != null) {
                        extras = defaultsOwner.getDefaultViewModelCreationExtras();
                    }
                    // When the owner offers no default extras, the fallback value is used, so the
                    // result is never null.
                    return extras == null ? androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE : extras;
                },
                factoryProducer);
    }

    @Override
    public final NavigationViewModel getNavigationState() {
        // The menu view model doubles as the navigation state for the parent class.
        return (MenuViewModel) viewModel.getValue();
    }

    /**
     * Selecting by id does nothing here; this screen reacts to positions through
     * onMenuPositionSelected.
     */
    @Override
    public final void selectMenuItem(int id) {}

    @Override
    public final void onMenuPositionSelected(int pos) {
        // The menu may not be loaded yet; a null list means the selection is dropped.
        List<Menu> list = ((MenuViewModel) viewModel.getValue()).menu.getValue();
        if (list != null) {
            Menu menu = (Menu) CollectionsKt.getOrNull(list, pos);
            // If no menu is found at pos, nothing is posted to the activity.
            if (menu != null) {
                getActivityViewModel().liveCategory.setValue(menu.getMenuId());
            }
        }
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The parent setup runs first, then the menu is filled on every view creation.
        super.onViewCreated(view, savedInstanceState);
        ((MenuViewModel) viewModel.getValue()).populate(3);
    }
}
