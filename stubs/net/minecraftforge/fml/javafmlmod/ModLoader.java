// The host's part, played here because Forge can't be had: loads one @Mod class the way Forge does.
package net.minecraftforge.fml.javafmlmod;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    /** The attributes of each living entity type, which LivingEntity reads; the game's own player among them. */
    public static final Map<EntityType<?>, AttributeSupplier> ATTRIBUTES = new HashMap<>(Map.of(Player.TYPE,
            new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20.0).m_22265_()));
    /** The renderer of each entity type, which the client draws with. */
    public static final Map<EntityType<?>, EntityRendererProvider<?>> RENDERERS = new HashMap<>();

    private static Object loaded;

    /**
     * Once per JVM (a second call gives the first result): constructs the mod, registers its
     * @Mod.EventBusSubscriber classes for this side on the bus that each names, then posts the
     * registration, attribute and (on the client) renderer events on the mod bus.
     */
    public static synchronized Object load(Class<?> modClass, Dist dist) throws Exception {
        if (loaded != null) return loaded;
        String modid = modClass.getAnnotation(Mod.class).value();
        checkModsToml(modClass, modid);
        IEventBus modBus = new IEventBus();
        FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext(modBus);
        Object mod = modClass.getConstructor().newInstance();
        for (Class<?> type : classesUnder(modClass)) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modid) && Arrays.asList(subscriber.value()).contains(dist)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        modBus.post(new RegisterEvent());
        modBus.post(new EntityAttributeCreationEvent(ATTRIBUTES));
        if (dist == Dist.CLIENT) modBus.post(new EntityRenderersEvent.RegisterRenderers(RENDERERS));
        loaded = mod;
        return mod;
    }

    /** Forge refuses a @Mod class whose id META-INF/mods.toml doesn't declare. */
    private static void checkModsToml(Class<?> modClass, String modid) throws IOException {
        try (InputStream in = modClass.getClassLoader().getResourceAsStream("META-INF/mods.toml")) {
            String toml = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (!toml.matches("(?s).*modId\\s*=\\s*\"" + modid + "\".*")) {
                throw new IllegalStateException("META-INF/mods.toml declares no mod " + modid);
            }
        }
    }

    /** The classes under the mod class's package, from each class-path folder that holds it. */
    private static List<Class<?>> classesUnder(Class<?> modClass) throws Exception {
        String packagePath = modClass.getPackageName().replace('.', '/');
        ClassLoader loader = modClass.getClassLoader();
        List<Class<?>> classes = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources(packagePath))) {
            Path folder = Path.of(url.toURI());
            Path root = folder;
            for (String part : packagePath.split("/")) root = root.getParent();
            try (Stream<Path> files = Files.walk(folder)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                    classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
                }
            }
        }
        return classes;
    }
}
