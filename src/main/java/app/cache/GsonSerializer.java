/*
 * Adapts a Gson instance to Shelf.Serializer. It turns stored JSON strings back into objects of a
 * Kotlin class, or into lists of them, and turns objects into JSON.
 */
package app.cache;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class GsonSerializer implements Shelf.Serializer {
    @NotNull
    public final Gson gson;

    public GsonSerializer(@NotNull Gson gson) {
        this.gson = gson;
    }

    @Override
    @NotNull
    public final <T> T fromJson(@NotNull String str, @NotNull kotlin.reflect.KClass<T> klass) {
        Intrinsics.checkNotNullParameter(klass, "klass");
        Class javaClass = kotlin.jvm.JvmClassMappingKt.getJavaClass(klass);
        Object parsed = this.gson.fromJson(str, (Type) javaClass);
        // Primitives.wrap maps a primitive class such as int to Integer, so the cast succeeds on
        // Gson's boxed result. A null result, as from the JSON text null, fails the check below.
        Object result = com.google.gson.internal.Primitives.wrap(javaClass).cast(parsed);
        Intrinsics.checkNotNullExpressionValue(result, "gson.fromJson(string, klass.java)");
        return (T) result;
    }

    @Override
    @NotNull
    public final <T> List<T> fromJsonList(@NotNull String str, @NotNull kotlin.reflect.KClass<T> klass) {
        Gson gson = this.gson;
        Class<List> listClass = List.class;
        Type[] argsType = {kotlin.jvm.JvmClassMappingKt.getJavaClass(klass)};
        // Building List<T> as a parameterized type makes Gson create elements of klass, for
        // example a List of Movie objects, rather than generic maps.
        Type listType = com.google.gson.internal.$Gson$Types.canonicalize(com.google.gson.internal.$Gson$Types.newParameterizedTypeWithOwner(null, listClass, argsType));
        com.google.gson.internal.$Gson$Types.getRawType(listType);
        listType.hashCode();
        Object parsed = gson.fromJson(str, listType);
        Intrinsics.checkNotNullExpressionValue(parsed, "gson.fromJson<List<T>>(string, listType(klass.java))");
        return (List) parsed;
    }

    @Override
    @NotNull
    public final <T> String toJson(@NotNull T value) {
        Intrinsics.checkNotNullParameter(value, "value");
        String json = this.gson.toJson(value);
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(value)");
        return json;
    }

}
