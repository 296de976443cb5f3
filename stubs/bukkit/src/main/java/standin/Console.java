// Stand-in host for UltimateFFA (stubs/bukkit): the console of the plain server, where a person acts
// for players one line at a time. Not Bukkit.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;

public final class Console {
    private Console() {
    }

    /** Starts a server in this folder with the worlds named, loads each jar in ./plugins and reads lines. */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), args);
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        if (jars != null) {
            Arrays.sort(jars);
            for (File jar : jars) {
                server.enable(jar);
            }
        }
        System.out.println("Ready. Type a console line, or stop.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                run(server, line.trim());
            } catch (RuntimeException e) {
                System.out.println("Cannot do that: " + e);
            }
        }
        server.stop();
    }

    private static void run(Server server, String line) {
        String[] w = line.split("\\s+");
        if (line.isEmpty()) {
            return;
        }
        if (w[0].startsWith("/")) {
            server.dispatch(server.getConsoleSender(), line);
            return;
        }
        switch (w[0]) {
            case "join":
                server.join(w[1], w.length > 2 ? w[2] : null);
                return;
            case "op":
                server.op(w[1]);
                return;
            case "wait":
                server.tick(Integer.parseInt(w[1]));
                return;
            case "block":
                System.out.println(world(w[1]).getBlockAt(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4])));
                return;
            default:
        }
        if (w.length < 2) {
            System.out.println("Unknown console line: " + line);
            return;
        }
        boolean command = w[1].startsWith("/");
        Player p = player(command ? w[0] : w[1]);
        switch (command ? "command" : w[0]) {
            case "command":
                p.performCommand(line.substring(line.indexOf('/')));
                break;
            case "quit":
                server.quit(p);
                break;
            case "world":
                p.teleport(world(w[2]).getSpawnLocation());
                break;
            case "move":
                p.teleport(new Location(p.getWorld(), Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]),
                        w.length > 6 ? Float.parseFloat(w[5]) : 0, w.length > 6 ? Float.parseFloat(w[6]) : 0));
                break;
            case "click":
                server.click(p, Integer.parseInt(w[2]));
                break;
            case "close":
                p.closeInventory();
                break;
            case "hold":
                p.getInventory().setHeldItemSlot(Integer.parseInt(w[2]));
                break;
            case "use":
                server.use(p);
                break;
            case "drop":
                server.drop(p);
                break;
            case "place":
                server.place(p, Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
                break;
            case "shoot":
                server.shoot(p, player(w[2]), Double.parseDouble(w[3]));
                break;
            case "kill":
                server.kill(p, w.length > 2 ? player(w[2]) : null);
                break;
            case "respawn":
                server.respawn(p);
                break;
            case "hunger":
                server.hunger(p, Integer.parseInt(w[2]));
                break;
            case "inv":
                System.out.println(p.getName() + " at " + p.getLocation() + ", health " + p.getHealth() + ", food " + p.getFoodLevel()
                        + ", effects " + p.getActivePotionEffects() + ", hand slot " + p.getInventory().getHeldItemSlot());
                ItemStack[] items = p.getInventory().getContents();
                for (int slot = 0; slot < items.length; slot++) {
                    if (items[slot] != null) {
                        System.out.println("  " + slot + ": " + ChatColor.stripColor(items[slot].toString()));
                    }
                }
                System.out.println("  armour: " + ChatColor.stripColor(Arrays.toString(p.getInventory().getArmorContents())));
                break;
            case "board":
                Objective sidebar = p.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
                System.out.println(sidebar == null ? "no sidebar" : ChatColor.stripColor(sidebar.getDisplayName()));
                for (String entry : sidebar == null ? new String[0] : sidebar.getLines().toArray(new String[0])) {
                    System.out.println("  " + ChatColor.stripColor(entry));
                }
                break;
            default:
                System.out.println("Unknown console line: " + line);
        }
    }

    private static Player player(String name) {
        Player p = Bukkit.getPlayer(name);
        if (p == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return p;
    }

    private static World world(String name) {
        World world = Bukkit.getWorld(name);
        if (world == null) {
            throw new IllegalArgumentException("no world " + name);
        }
        return world;
    }
}
