/*
 * Navigation fragment for a menu list that gets an EventCategoriesViewModel lazily from its own
 * view model store, built by the injected factory. Once the view exists it offers a Unit to the
 * view model's categoriesActor. When a position is picked, it looks up the menu at that position
 * and writes its id into the shared view model's selectedMenuId. The same view model serves the
 * base class as its navigation state, and selectMenuItem does nothing here.
 */
package app.menu2;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.di.NavigationViewModelFactory;
import app.navigation.MenuViewModel;
import app.navigation.NavigationFragment;

import com.welbera.dataprovider.models.Menu;

import kotlin.Lazy;
import kotlin.Unit;

import java.util.List;

import menu.MenuAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

public final class MenuFragment extends NavigationFragment {


    /**
     * The lazy is built in the constructor but resolves only on its first getValue, so the store,
     * factory and extras are not read while the fragment is being constructed.
     */
    @NotNull
    public final ViewModelLazy viewModel;

    public MenuFragment (@NotNull NavigationViewModelFactory factory, @NotNull MenuAdapter adapter) {
        super(factory, adapter);
        Intrinsics.checkNotNullParameter((Object)factory, "factory");
        Intrinsics.checkNotNullParameter((Object)adapter,"adapter");

        final NavigationViewModelFactory navigationViewModelFactory = factory;
        final MenuFragment menuFragment = this;

        Function0<Object> factoryProducer = new Function0<Object>() {
            @Override
            public final Object invoke() {
                return navigationViewModelFactory;
            }
        };
        final Function0<Object> ownerProducer = new Function0<Object>() {
            @Override
            public final Object invoke() {
                return menuFragment;
            }
        };
        // NONE adds no locking, so this lazy relies on being read from one thread at a time. The
        // owner it yields is always this fragment.
        final Lazy lazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new Function0<Object>() {
            @Override
            public final Object invoke() {
                return (ViewModelStoreOwner) ownerProducer.invoke();
            }
        });
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(EventCategoriesViewModel.class);
        Function0<Object> function0 = new Function0<Object>() {
            @NotNull
            @Override
            public final Object invoke() {
                return androidx.activity.i_2.d(lazy, "owner.viewModelStore");
            }
        };

        Function0<Object> extrasProducer = new Function0<Object>() {

            @NotNull
            @Override
            public final Object invoke() {
                // The owner's default creation extras are used when it provides them, otherwise
                // CreationExtras.Empty. Because androidx Fragment implements
                // HasDefaultViewModelProviderFactory, the owner's defaults normally apply.
                CreationExtras creationExtras = null;
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
                if (hasDefaultViewModelProviderFactory != null) {
                    creationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
                }
                return creationExtras == null ? CreationExtras.Empty.INSTANCE : creationExtras;
            }
        };

        this.viewModel = (ViewModelLazy) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, orCreateKotlinClass, (Function0) function0, (Function0) extrasProducer, (Function0) factoryProducer);
    }


    @Override
    public final void
    onViewCreated
            (@NotNull  View view, @Nullable  Bundle bundle)
    {
        Intrinsics.checkNotNullParameter((Object)view, "view");
        // After the base setup, a Unit is offered to categoriesActor without suspending, and this
        // happens again each time the view is recreated.
        super.onViewCreated(view, bundle);
        ((EventCategoriesViewModel)this.viewModel.getValue()).categoriesActor.offer(Unit.INSTANCE);
    }

    @Override
    public final void
    onMenuPositionSelected
            (int position)
    {
        // A null list or an out-of-range position, such as 4 in a three-item list, leaves
        // selectedMenuId unchanged, because getOrNull returns null instead of throwing.
        block0x0: {
            List<Menu> list = ((EventCategoriesViewModel)this.viewModel.getValue()).menus.getValue();
            if(list == null)
                break block0x0;
            Menu menuName = (Menu) kotlin.collections.CollectionsKt.getOrNull(list, position);
            if (menuName == null) {
                break block0x0;
            }
            // The id goes to the base class's shared view model, not to this fragment's own view
            // model.
            this.getSharedViewModel().selectedMenuId.setValue(menuName.getId());
            return;
        }
    }

    @Override
    public final MenuViewModel getNavigationState() {
        // The returned instance must be the same EventCategoriesViewModel because the base class
        // uses it as its MenuViewModel, which compiles only because EventCategoriesViewModel is a
        // MenuViewModel.
        return (EventCategoriesViewModel) viewModel.getValue();
    }

    @Override
    public final void selectMenuItem(int position){
        // Selecting by position has no effect on this screen; selection goes through
        // onMenuPositionSelected instead.
        return;
    }
}
