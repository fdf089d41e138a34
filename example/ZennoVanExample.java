/*
 * Drives the mod from a text console: it loads the mod for the client, builds a server over one
 * overworld plus a client connection, then reads standard input to its end and dispatches on each
 * line's first word. Commands add players, run ticks and report every balloon and player, strike
 * all balloons with a player or named damage source, round-trip balloons through saved tags, or
 * print one rendered frame per balloon. All commands share the same level, server and connection,
 * so players added earlier are what later ticks, attacks and renders see.
 */
import com.zennovan.ZennoVanMod;
import com.zennovan.entity.ZennoVanEntity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.javafmlmod.ModLoader;

/**
 * The start. Forge can't run here, so this plays the host's part and no more: it loads the mod
 * through the stand-in loader in stubs/ as the client does, with its integrated server (an
 * overworld of flat ground at y 64), then reads commands, one a line, from standard input.
 */
public class ZennoVanExample {
    public static void main(String[] args) throws Exception {
        // Loading first puts the balloon's renderer into ModLoader.RENDERERS, where the render
        // command looks it up by entity type.
        ModLoader.load(ZennoVanMod.class, Dist.CLIENT);
        ServerLevel overworld = new ServerLevel(Level.f_46428_, 64);
        MinecraftServer server = new MinecraftServer(List.of(overworld));
        ClientPacketListener connection = new ClientPacketListener();
        // Renders take player skins from this connection; with none, RulesTest shows the default
        // Steve skin.
        Minecraft.m_91087_().setConnection(connection);

        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; ) {
            // A blank line splits to one empty word, which the empty case skips; "  tick  5" gives
            // ["tick", "5"].
            String[] words = line.trim().split("\\s+");
            try {
                switch (words[0]) {
                    case "" -> { }
                    case "player" -> {
                        // Words are name, x, y, z and an optional game mode, survival by default:
                        // "player Steve 0 64 0 creative".
                        Player player = new Player(overworld, words[1], words.length > 5 ? words[5] : "survival");
                        player.m_7678_(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), 0, 0);
                        overworld.m_7967_(player);
                        connection.addPlayer(player);
                    }
                    case "tick" -> {
                        // A count of 0 or less ticks nothing but still prints the report.
                        for (int i = Integer.parseInt(words[1]); i > 0; i--) server.tick();
                        for (Entity entity : overworld.m_8583_()) {
                            if (entity instanceof ZennoVanEntity balloon) {
                                System.out.println("balloon " + balloon + ", health " + balloon.m_21223_() + ", capturing " + balloon.isCapturing()
                                        + ", captured player " + balloon.getCapturedPlayer());
                            } else if (entity instanceof Player player) {
                                System.out.println("player " + player + " at " + player.m_20182_() + ", health "
                                        + player.m_21223_() + (player.m_6084_() ? ", alive" : ", dead"));
                            }
                        }
                    }
                    case "attack" -> {
                        // The first player whose name equals the second word is the attacker.
                        Player attacker = overworld.m_6907_().stream()
                                .filter(player -> player.m_7755_().getString().equals(words[1])).findFirst().orElse(null);
                        if (attacker == null) System.out.println("no player is named " + words[1]);
                        else hit(overworld, damage("player", attacker));
                    }
                    case "hurt" -> hit(overworld, damage(words[1], null));
                    case "reload" -> {
                        // balloons() returns a copy, so removing each balloon and adding its
                        // reloaded replacement does not disturb this loop.
                        for (ZennoVanEntity balloon : balloons(overworld)) {
                            CompoundTag tag = new CompoundTag();
                            balloon.m_7380_(tag);
                            Entity loaded = balloon.getType().m_20615_(overworld);
                            loaded.m_7678_(balloon.m_20185_(), balloon.m_20186_(), balloon.m_20189_(), balloon.m_146908_(), balloon.m_146909_());
                            loaded.m_7378_(tag);
                            overworld.remove(balloon);
                            overworld.m_7967_(loaded);
                            System.out.println("saved " + balloon + " as " + tag);
                        }
                    }
                    case "render" -> {
                        for (ZennoVanEntity balloon : balloons(overworld)) {
                            // The frame's text already ends every buffer's line with a newline,
                            // hence print.
                            System.out.print("frame of " + balloon + "\n" + Minecraft.m_91087_().render(balloon));
                        }
                    }
                    default -> System.out.println("unknown command: " + line.trim());
                }
            } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
                System.out.println("missing or bad arguments: " + line.trim());
            }
        }
    }

    private static List<ZennoVanEntity> balloons(ServerLevel level) {
        List<ZennoVanEntity> balloons = new ArrayList<>();
        for (Entity entity : level.m_8583_()) {
            if (entity instanceof ZennoVanEntity balloon) balloons.add(balloon);
        }
        return balloons;
    }

    private static void hit(ServerLevel level, DamageSource source) {
        for (ZennoVanEntity balloon : balloons(level)) {
            // Every balloon takes 1 damage from the same source; the returned flag picks the
            // wording.
            boolean hurt = balloon.m_6469_(source, 1);
            System.out.println(balloon + (hurt ? " is hurt by " : " takes no damage from ") + source + ", health " + balloon.m_21223_());
        }
    }

    /** The game's own damage types are built in, with no data file; the host makes the one it needs. */
    private static DamageSource damage(String type, Entity attacker) {
        // A bare type name takes the minecraft namespace, so "lava" becomes minecraft:lava.
        ResourceKey<DamageType> key = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(type));
        return new DamageSource(new Holder.Reference<>(key, new DamageType(type, "never", 0.1f)), attacker);
    }
}
