package app.cache;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import rb.l_2;

public final class GsonSerializer implements Shelf.Serializer {
    @NotNull
    public final Gson gson;

    public GsonSerializer(@NotNull Gson gson) {
        this.gson = gson;
    }

    @Override
    @NotNull
    public final <T> T fromJson(@NotNull String str, @NotNull xb.b_2<T> klass) {
        l_2.f(klass, "klass");
        Class javaClass = pb.a_2.b(klass);
        Object parsed = this.gson.fromJson(str, (Type) javaClass);
        Object result = ba.d_2.I(javaClass).cast(parsed);
        l_2.e(result, "gson.fromJson(string, klass.java)");
        return (T) result;
    }

    @Override
    @NotNull
    public final <T> List<T> fromJsonList(@NotNull String str, @NotNull xb.b_2<T> klass) {
        Gson gson = this.gson;
        Class<List> listClass = List.class;
        Type[] argsType = {pb.a_2.b(klass)};
        // Building List<klass> lets Gson create elements of klass rather than generic maps.
        Type listType = com.google.gson.internal.a_2.a(new com.google.gson.internal.a_2.b_2(null, listClass, argsType));
        com.google.gson.internal.a_2.f(listType);
        listType.hashCode();
        Object parsed = gson.fromJson(str, listType);
        l_2.e(parsed, "gson.fromJson<List<T>>(string, listType(klass.java))");
        // Elements are not cast-checked here, so a wrong element type surfaces only where it is
        // used.
        return (List) parsed;
    }

    @Override
    @NotNull
    public final <T> String toJson(@NotNull T value) {
        l_2.f(value, "value");
        String json = this.gson.toJson(value);
        l_2.e(json, "gson.toJson(value)");
        return json;
    }

}
