// Stand-in for Forge's Event: the base of the events posted on the Forge bus.
package net.minecraftforge.fml.common.eventhandler;

/**
 * Forge's Event also carries cancellation and result state; this one carries nothing.
 */
public class Event
{
}
