// Stand-in of the Bukkit 1.8.8 API for the UltimateFFA stand-in host (stubs/bukkit); not Bukkit.
package org.bukkit.command;

/** A command declared in a plugin's plugin.yml. */
public class Command {
    private final String name;
    private CommandExecutor executor;

    public Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }
}
