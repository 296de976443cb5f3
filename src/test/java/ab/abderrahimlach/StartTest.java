/*
 * Checks start-up and persistence. Enabling prints its message without any "Could not create"
 * error, writes FFA.world as ffa in config.yml and creates the stats and shop files. Stats written
 * before a stop are expected back once a new server loads the plugin from the same folder.
 */
package ab.abderrahimlach;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class StartTest extends PluginTest {

    @Test
    void enablingPrintsItsLinesAndWritesItsFiles() {
        assertTrue(console.toString().contains("UltimateFFA: Plugin has been enabled."), console.toString());
        assertFalse(console.toString().contains("Could not create"), console.toString());
        assertEquals("ffa", data("config.yml").getString("FFA.world"));
        assertTrue(new File(dir, "plugins/UltimateFFA/stats/stats.yml").isFile());
        assertTrue(new File(dir, "plugins/UltimateFFA/shop/shop.yml").isFile());
    }

    @Test
    void statsAreThereAgainAfterARestart() {
        join("Alice");
        ffa("addkills Alice 3");
        // A new server built on the same folder acts as a restart, and the plugin is loaded again
        // from target/classes.
        server.stop();
        server = new Server(dir, "world", "ffa");
        server.enable(new File("target/classes"));

        // Admin is not online on the new server, so ffa() joins it again before running the
        // command.
        ffa("stats Alice");
        assertTrue(said(Bukkit.getPlayer("Admin")).contains("Kills: 3."), console.toString());
        Player alice = join("Alice");
        alice.performCommand("ffa stats");
        assertTrue(said(alice).contains("Kills: 3."), said(alice));
    }
}
