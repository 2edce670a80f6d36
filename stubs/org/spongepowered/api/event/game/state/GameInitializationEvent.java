// Stand-in for the Sponge API's GameInitializationEvent.
package org.spongepowered.api.event.game.state;

public class GameInitializationEvent
{
}
