/*
 * Abstract view model that publishes the menu list through a single-event live data and keeps two
 * menu positions, both starting at -1 before any is chosen.
 */
package app.navigation;

import androidx.lifecycle.ViewModel;

import app.util.SingleEventLiveData;

import com.welbera.dataprovider.models.Menu;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class MenuViewModel extends ViewModel {
    public int selectedIndex = -1;
    public int lastIndex = -1;
    @NotNull
    public final SingleEventLiveData<List<Menu>> menus = new SingleEventLiveData<>();
}
