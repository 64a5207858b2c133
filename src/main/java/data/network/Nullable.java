package data.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the Java form of a suspend method of {@link ApiService}: the Object it returns is either the
 * reply or the coroutine suspension marker. Unlike a nullability annotation it says nothing about the
 * reply, which Retrofit always delivers (a Response&lt;T&gt;, never null).
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Nullable {
}
