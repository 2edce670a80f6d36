// Stand-in for the Sponge API's GamePreInitializationEvent.
package org.spongepowered.api.event.game.state;

public class GamePreInitializationEvent
{
}
