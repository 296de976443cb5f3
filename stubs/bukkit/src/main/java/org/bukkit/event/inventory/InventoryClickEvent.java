// Stand-in of the Bukkit 1.8.8 API for the UltimateFFA stand-in host (stubs/bukkit); not Bukkit.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

/**
 * A click in the view of an open menu. Raw slots below the menu's size are the menu's; from there
 * on they are the player's own slots 9-35 and then the hotbar 0-8, which getSlot gives.
 */
public class InventoryClickEvent extends Event {
    private final Player whoClicked;
    private final Inventory inventory;
    private final int rawSlot;

    public InventoryClickEvent(Player whoClicked, Inventory inventory, int rawSlot) {
        this.whoClicked = whoClicked;
        this.inventory = inventory;
        this.rawSlot = rawSlot;
    }

    public Player getWhoClicked() {
        return whoClicked;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public int getRawSlot() {
        return rawSlot;
    }

    /** The slot in the inventory clicked, the menu or the player's own. */
    public int getSlot() {
        int own = rawSlot - inventory.getSize();
        return own < 0 ? rawSlot : own < 27 ? own + 9 : own - 27;
    }
}
