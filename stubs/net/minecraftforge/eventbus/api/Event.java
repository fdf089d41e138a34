// Stand-in for Forge 47's class of this name, which can't be had here.
package net.minecraftforge.eventbus.api;

public class Event {
}
