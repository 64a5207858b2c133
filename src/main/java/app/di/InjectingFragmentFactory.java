/*
 * Creates fragments for the AndroidX fragment manager by looking up the loaded class in a map of
 * class-to-provider entries and using that provider's instance. When no entry exists, or the
 * provider yields null, it falls back to reflectively calling the class's public no-argument
 * constructor. Each reflection failure is rethrown as Fragment.InstantiationException with a
 * reason text, so the returned fragment is never null.
 */
package app.di;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.google.common.collect.ImmutableMap;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class InjectingFragmentFactory extends FragmentFactory {
    @NotNull
    public final Map<Class<? extends Fragment>, javax.inject.Provider<Fragment>> fragmentProviders;

    public InjectingFragmentFactory(@NotNull ImmutableMap creator) {
        // The map is stored as given, not copied; its keys are exact fragment classes.
        this.fragmentProviders = creator;
    }

    @Override
    @NotNull
    public final Fragment instantiate(@NotNull ClassLoader classLoader, @NotNull String className) {
        Class fragmentClass = FragmentFactory.loadFragmentClass(classLoader, className);
        // The lookup matches the exact class only, so a subclass of a registered fragment falls
        // back to reflection.
        javax.inject.Provider<Fragment> provider = this.fragmentProviders.get(fragmentClass);
        Fragment instance;
        if (provider != null) {
            instance = provider.get();
        }
        else {
            instance = null;
        }
        // Without a registered provider, fall back to the public no-arg constructor.
        if (instance == null) {
            String message = "Unable to instantiate fragment " + className;
            try {
                // getConstructor finds only a public no-argument constructor, so a non-public one
                // ends in the NoSuchMethodException branch below.
                instance = FragmentFactory.loadFragmentClass(classLoader, className).getConstructor().newInstance();
            }
            catch (InstantiationException e) {
                String reason = "make sure class name exists, is public, and has an empty constructor that is public";
                throw new Fragment.InstantiationException(message + ": " + reason, e);
            }
            catch (IllegalAccessException e) {
                String reason = "make sure class name exists, is public, and has an empty constructor that is public";
                throw new Fragment.InstantiationException(message + ": " + reason, e);
            }
            catch (NoSuchMethodException e) {
                String reason = "could not find Fragment constructor";
                throw new Fragment.InstantiationException(message + ": " + reason, e);
            }
            catch (InvocationTargetException e) {
                // The constructor itself threw; the wrapping exception is kept as the cause.
                String reason = "calling Fragment constructor caused an exception";
                throw new Fragment.InstantiationException(message + ": " + reason, e);
            }
        }
        return instance;
    }
}
