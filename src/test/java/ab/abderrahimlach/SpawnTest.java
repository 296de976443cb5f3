package ab.abderrahimlach;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class SpawnTest extends PluginTest {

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
