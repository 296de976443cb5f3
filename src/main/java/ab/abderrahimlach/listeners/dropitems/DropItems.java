/*
 * Cancels every item drop by a player in the world named by FFA.world, compared ignoring case;
 * that name is read from the config on each drop.
 */
package ab.abderrahimlach.listeners.dropitems;

import ab.abderrahimlach.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class DropItems implements Listener {

    private Main plugin = Main.getPlugin(Main.class);

    @EventHandler
    public void onDrop(PlayerDropItemEvent e) {
        if(e.getPlayer().getWorld().getName().equalsIgnoreCase(plugin.getConfig().getString("FFA.world"))) {
            e.setCancelled(true);
        }
    }
}
