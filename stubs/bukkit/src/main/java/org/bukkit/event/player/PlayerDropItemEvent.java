// Stand-in of the Bukkit 1.8.8 API for the UltimateFFA stand-in host (stubs/bukkit); not Bukkit.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Fired when a player drops the stack in hand; cancelled, it stays in the hand. */
public class PlayerDropItemEvent extends PlayerEvent {
    public PlayerDropItemEvent(Player player) {
        super(player);
    }
}
