/*
 * Checks the /settings menu. Clicks on slots 13 and 11 flip the scoreboard and kill-log toggles,
 * and reopening the menu shows the new states. Outside the FFA world the command is answered as
 * unknown and no menu opens.
 */
package ab.abderrahimlach;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class SettingsTest extends PluginTest {

    @Test
    void clicksFlipTheTogglesAndTheMenuShowsThemAgain() {
        Player alice = join("Alice");
        alice.performCommand("settings");
        assertEquals("Scoreboard Toggle: Enabled.", slot(alice, 13));
        assertEquals("KillLogs Toggle: Enabled.", slot(alice, 11));
        server.click(alice, 13);
        server.click(alice, 11);
        server.click(alice, 54);
        alice.closeInventory();
        // The sword still in slot 0 shows that the clicks were cancelled and moved nothing.
        assertEquals(Material.IRON_SWORD, alice.getInventory().getItem(0).getType());

        alice.performCommand("settings");
        assertEquals("Settings", ChatColor.stripColor(alice.getOpenInventory().getTitle()));
        assertEquals("Scoreboard Toggle: Disabled.", slot(alice, 13));
        assertEquals("KillLogs Toggle: Disabled.", slot(alice, 11));
    }

    @Test
    void outsideTheFfaWorldTheMenuDoesNotOpen() {
        Player bob = server.join("Bob", "world");
        bob.performCommand("settings");
        assertNull(bob.getOpenInventory());
        assertEquals("( Unknown command )", said(bob));
    }
}
