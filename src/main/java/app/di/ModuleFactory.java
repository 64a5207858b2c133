package app.di;

import javax.inject.Provider;

/** The object factory table of {@link ServiceFactory}, under the name the component uses. */
public final class ModuleFactory extends ServiceFactory {
    /**
     * The type id picks which binding the parent table builds from the dependency.
     */
    public ModuleFactory(Provider dependency, int typeId) {
        super(dependency, typeId);
    }
}
