/*
 * Reads the FFA spawn world and position from the plugin configuration and teleports the calling
 * player there. A sender that is not a player gets a refusal message instead.
 */
package ab.abderrahimlach.commands;

import static ab.abderrahimlach.Main.color;

import ab.abderrahimlach.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Takes the caller to the FFA spawn that /setffaspawn stored, in the world named by FFA.world.
 */
public class Spawnget implements CommandExecutor {

	/**
	 * Fetched once, when the executor is constructed, so Main must already be loaded by then.
	 */
	private Main plugin = Main.getPlugin(Main.class);

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            // A missing coordinate key reads as 0.0 from getDouble. Bukkit.getWorld gives null
            // when FFA.world names no loaded world, and the Location is then built with a null
            // world.
            Location location = new Location(Bukkit.getWorld(plugin.getConfig().getString("FFA.world")),
            		plugin.getConfig().getDouble("FFA.location.x"),
            		plugin.getConfig().getDouble("FFA.location.y"),
            		plugin.getConfig().getDouble("FFA.location.z"),
            		(float) plugin.getConfig().getDouble("FFA.location.yaw"),
            		(float) plugin.getConfig().getDouble("FFA.location.pitch"));
            p.teleport(location);
            p.sendMessage(color("&aYou have been teleported to the FFA spawn."));
        }else {
        	sender.sendMessage(color("&cOnly players can perform this command."));
        }
		// Returns true in both branches, so Bukkit never prints the command's usage text.
		return true;

    }

}
