/*
 * Handles a permission-gated command that saves the caller's exact position and view direction
 * under FFA.location in the plugin config. It also moves the spawn point of the world named by
 * FFA.world to the caller's block, then reports the saved values.
 */
package ab.abderrahimlach.commands;

import static ab.abderrahimlach.Main.color;

import ab.abderrahimlach.Main;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class Spawn implements CommandExecutor, Listener{
	
	private Main plugin = Main.getPlugin(Main.class);
	
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            // Callers without ultimateffa.setspawn get only a refusal, and nothing is written.
            if(p.hasPermission("ultimateffa.setspawn")) {
            	double z = p.getLocation().getZ();
            	double x = p.getLocation().getX();
            	double y = p.getLocation().getY();
            	// The block the player stands in, so x = -3.7 gives -4.
            	int z1 = p.getLocation().getBlockZ();
            	int x1 = p.getLocation().getBlockX();
            	int y1 = p.getLocation().getBlockY();
            	double YAW = p.getLocation().getYaw();
            	double pitch = p.getLocation().getPitch();
            	
            	
            	// The full-precision doubles are saved so that a teleport can restore the exact
            	// spot and facing; the world spawn only accepts whole block coordinates.
            	plugin.getConfig().set("FFA.location.z", z);
            	plugin.getConfig().set("FFA.location.y", y);
            	plugin.getConfig().set("FFA.location.x", x);
            	plugin.getConfig().set("FFA.location.yaw", YAW);
            	plugin.getConfig().set("FFA.location.pitch", pitch);
            	
            	// The world comes from FFA.world, not the caller's world. If no loaded world has
            	// that name, only the config is set.
            	World world = Bukkit.getWorld(plugin.getConfig().getString("FFA.world"));
            	if (world != null) {
            		world.setSpawnLocation(x1, y1, z1);
            	}
            	// The config is saved even when the named world is not loaded.
            	plugin.saveConfig();
            	p.sendMessage(color("&aSpawn has successfully been set at\n&aZ: " + z + "\n&aX: " + x + "\n&aY: " + y + "\n&aYAW: "+ YAW+ "\n&aPitch: " + pitch ));
            }else {
            	p.sendMessage(color("&cI'm sorry, but you do not have permission to perform this command."));
            }
        }else {
        	sender.sendMessage(color("&cOnly players can perform this command."));
        }
		return true;

    }

}
