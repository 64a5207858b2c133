/*
 * Shows a browse menu screen. It gets a MenuViewModel for this fragment through the injected
 * NavigationViewModelFactory. Once the view exists, it asks that model to populate. When a menu
 * position is selected, it turns that position into a category id on the activity's shared view
 * model. The MenuViewModel read from viewModel serves both as the navigation state given to
 * NavigationFragment and as the source of the menu list read on selection.
 */
package app.browse;

import android.os.Bundle;
import android.view.View;

import androidx.activity.i_2;
import androidx.fragment.app.r0_2;
import androidx.lifecycle.a1_2;
import androidx.lifecycle.f1_2;
import androidx.lifecycle.s_2;

import app.di.NavigationViewModelFactory;
import app.navigation.NavigationFragment;
import app.navigation.NavigationViewModel;
import app.viewmodel.MenuViewModel;

import com.welbera.dataprovider.models.Menu;

import eb.e;
import eb.f_2;

import fb.v_2;

import java.util.List;

import menu.MenuAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qb.Function0;

import rb.Intrinsics;
import rb.a0_2;

public final class BrowseFragment extends NavigationFragment {
    @NotNull
    public final a1_2 viewModel;

    public BrowseFragment(@NotNull NavigationViewModelFactory factory, @NotNull MenuAdapter adapter) {
        super(factory, adapter);
        Intrinsics.f(factory, "factory");
        Intrinsics.f(adapter, "adapter");
        Function0 factoryProducer = () -> factory;
        Function0 fragmentProducer = () -> this;
        // The menu view model is scoped to this fragment and built by the injected factory.
        e ownerLazy = f_2.a(3, (Function0) () -> (f1_2) fragmentProducer.invoke());
        // Every method reaches the menu view model through viewModel.getValue() and a cast to
        // MenuViewModel.
        viewModel = r0_2.b(this, a0_2.a(MenuViewModel.class),
                (Function0) () -> i_2.d(ownerLazy, "owner.viewModelStore"),
                (Function0) () -> {
                    f1_2 owner = r0_2.a(ownerLazy);
                    z0.a_2 extras = null;
                    s_2 defaultsOwner;
                    // Extras come from the owner only when it implements s_2 and its d() returns
                    // non-null. Otherwise the fallback a_3.b is returned, so this lambda never
                    // yields null.
                    if (owner instanceof s_2) {
                        defaultsOwner = (s_2) owner;
                    } else {
                        defaultsOwner = null;
                    }
                    if (defaultsOwner != null) {
                        extras = defaultsOwner.d();
                    }
                    return extras == null ? z0.a_2.a_3.b : extras;
                },
                factoryProducer);
    }

    @Override
    public final NavigationViewModel getNavigationState() {
        return (MenuViewModel) viewModel.getValue();
    }

    @Override
    public final void selectMenuItem(int id) {}

    @Override
    public final void onMenuPositionSelected(int pos) {
        // No category is sent when either the list or the entry looked up at pos is null.
        List<Menu> list = ((MenuViewModel) viewModel.getValue()).menu.d();
        if (list != null) {
            Menu menu = (Menu) v_2.E(pos, list);
            if (menu != null) {
                // Only the menu's id is passed on to liveCategory, not the Menu object itself.
                getActivityViewModel().liveCategory.l(menu.getMenuId());
            }
        }
    }

    @Override
    public final void M(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.f(view, "view");
        // super.M runs first, so the parent's view setup is done before populate(3) is called on
        // the view model.
        super.M(view, savedInstanceState);
        ((MenuViewModel) viewModel.getValue()).populate(3);
    }
}
