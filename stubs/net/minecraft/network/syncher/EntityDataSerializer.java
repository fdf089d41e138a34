// Stand-in for Minecraft 1.20.1's class of this name, which can't be had here.
package net.minecraft.network.syncher;

/** Tells apart the kinds of value that an entity syncs. */
public interface EntityDataSerializer<T> {
}
