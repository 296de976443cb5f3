package ab.abderrahimlach;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in server with the worlds world and ffa, and loads the plugin from the build's
 * classes folder as the server loads a jar from plugins/.
 */
abstract class PluginTest {
    private final PrintStream stdout = System.out;
    final ByteArrayOutputStream console = new ByteArrayOutputStream();
    @TempDir
    File dir;
    Server server;

    @BeforeEach
    void start() {
        System.setOut(new PrintStream(console, true));
        server = new Server(dir, "world", "ffa");
        server.enable(new File("target/classes"));
    }

    @AfterEach
    void stop() {
        server.stop();
        System.setOut(stdout);
    }

    Player join(String name) {
        return server.join(name, "ffa");
    }

    Player op(String name) {
        server.op(name);
        return join(name);
    }

    /** Runs /ffa ARGS as an op in the FFA world. */
    void ffa(String args) {
        Player admin = Bukkit.getPlayer("Admin");
        (admin == null ? op("Admin") : admin).performCommand("ffa " + args);
    }

    /** Everything the player was sent, without colour codes, a message a line. */
    static String said(Player p) {
        return p.getMessages().stream().map(ChatColor::stripColor).collect(Collectors.joining("\n"));
    }

    /** The name of the item in that slot of the player's open menu, without colour codes. */
    static String slot(Player p, int slot) {
        return ChatColor.stripColor(p.getOpenInventory().getItem(slot).getItemMeta().getDisplayName());
    }

    YamlConfiguration data(String file) {
        return YamlConfiguration.loadConfiguration(new File(dir, "plugins/UltimateFFA/" + file));
    }

    int stat(Player p, String key) {
        return data("stats/stats.yml").getInt("Stats." + p.getUniqueId() + "." + key);
    }

    static org.bukkit.World ffa() {
        return Bukkit.getWorld("ffa");
    }
}
