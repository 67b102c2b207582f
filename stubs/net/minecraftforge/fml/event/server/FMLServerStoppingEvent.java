// Stand-in for Forge 1.14.4 (not the real loader): posted on the Forge bus as a server stops.
package net.minecraftforge.fml.event.server;

import net.minecraftforge.eventbus.api.Event;

public class FMLServerStoppingEvent extends Event {
}
