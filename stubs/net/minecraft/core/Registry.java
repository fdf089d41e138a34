// Stand-in for Minecraft 1.20.1's class of this name, which can't be had here.
package net.minecraft.core;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** A data-driven registry: each entry is read from data/<namespace>/<registry>/<path>.json on the class path. */
public class Registry<T> {
    private static final Gson GSON = new Gson();

    private final ResourceKey<? extends Registry<T>> key;
    private final Class<T> type;
    private final Map<ResourceKey<T>, Holder.Reference<T>> holders = new ConcurrentHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key, Class<T> type) {
        this.key = key;
        this.type = type;
    }

    /**
     * Reads the entry's JSON from the class path on first lookup and keeps it, where the game
     * fills this registry from data packs when a world loads.
     */
    public Holder.Reference<T> m_246971_(ResourceKey<T> entry) {
        return holders.computeIfAbsent(entry, this::read);
    }

    private Holder.Reference<T> read(ResourceKey<T> entry) {
        ResourceLocation id = entry.location();
        String file = "data/" + id.namespace() + "/" + key.location().path() + "/" + id.path() + ".json";
        InputStream in = Registry.class.getClassLoader().getResourceAsStream(file);
        if (in == null) throw new IllegalStateException("Missing key in " + key + ": " + entry);
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Holder.Reference<>(entry, GSON.fromJson(reader, type));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
