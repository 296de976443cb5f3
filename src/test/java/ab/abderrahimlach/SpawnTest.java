/*
 * Checks /setffaspawn and /spawn. An op's exact position and facing are written to config.yml, and
 * the FFA world's spawn is set to the block the op stands in. Non-ops and the console are refused,
 * and /spawn takes a player to the stored position.
 */
package ab.abderrahimlach;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class SpawnTest extends PluginTest {

    @Test
    void setSpawnStoresThePositionAndSetsTheWorldSpawnOnTheBlockStoodIn() {
        Player admin = op("Admin");
        admin.teleport(new Location(ffa(), -3.7, 70.2, -8.1, 90, 10));
        admin.performCommand("setffaspawn");
        assertEquals(-3.7, data("config.yml").getDouble("FFA.location.x"));
        assertEquals(-8.1, data("config.yml").getDouble("FFA.location.z"));
        assertEquals(90.0, data("config.yml").getDouble("FFA.location.yaw"));
        Location spawn = ffa().getSpawnLocation();
        // The world spawn uses floored block coordinates: −3.7 gives −4, 70.2 gives 70 and −8.1
        // gives −9.
        assertEquals(-4.0, spawn.getX());
        assertEquals(70.0, spawn.getY());
        assertEquals(-9.0, spawn.getZ());

        // With FFA.world set to a name no world has, the command is still expected to store the
        // new position.
        Main.getPlugin(Main.class).getConfig().set("FFA.world", "arena");
        admin.teleport(new Location(ffa(), 3.5, 70, 2.5));
        admin.performCommand("setffaspawn");
        assertEquals(3.5, data("config.yml").getDouble("FFA.location.x"));
    }

    @Test
    void setSpawnRefusesANonOpAndTheConsole() {
        Player alice = join("Alice");
        alice.performCommand("setffaspawn");
        assertTrue(said(alice).contains("you do not have permission"));
        server.dispatch(server.getConsoleSender(), "/setffaspawn");
        assertTrue(console.toString().contains("Only players can perform this command."));
        // X is still 0.5, the value config.yml starts with, so neither refused call wrote
        // anything.
        assertEquals(0.5, data("config.yml").getDouble("FFA.location.x"));
    }

    @Test
    void spawnTakesThePlayerToTheStoredSpawn() {
        Player alice = join("Alice");
        alice.teleport(new Location(ffa(), 30, 70, -12));
        alice.performCommand("spawn");
        assertEquals(0.5, alice.getLocation().getX());
        assertEquals(64.0, alice.getLocation().getY());
        assertEquals(0.5, alice.getLocation().getZ());
        assertTrue(said(alice).contains("You have been teleported to the FFA spawn."));

        server.dispatch(server.getConsoleSender(), "/spawn");
        assertTrue(console.toString().contains("Only players can perform this command."));
    }
}
