// Stand-in for Forge 47's class of this name, which can't be had here.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

/** Posted on each mod bus once, when the registries take their entries. */
public class RegisterEvent extends Event {
}
