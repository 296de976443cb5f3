/*
 * Listens for player joins and sends a colored notice only to a joining player whose name matches
 * one of two fixed names.
 */
package ab.abderrahimlach.utils;

import ab.abderrahimlach.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinAPI implements Listener {
    @EventHandler
    public void onJoin(PlayerJoinEvent e){
        if("SampleDev".equals(e.getPlayer().getName()) || "SampleHelper".equals(e.getPlayer().getName())){
            e.getPlayer().sendMessage(Main.color("&eThis server is using UltimateFFA Custom Coded by SampleDev."));
        }
    }
}
