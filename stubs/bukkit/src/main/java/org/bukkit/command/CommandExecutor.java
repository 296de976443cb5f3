// Stand-in of the Bukkit 1.8.8 API for the UltimateFFA stand-in host (stubs/bukkit); not Bukkit.
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
