/*
 * Drives joins, world changes, kills, respawns, arrow hits, drops and hunger through the test
 * server, then checks what the plugin does in the FFA world: the kit, the stats and shop files,
 * the sidebar, chat messages and potion effects. Each test starts from a fresh server in its own
 * temporary folder, so all stats begin at zero. Perks are bought with /ffa shop clicks before the
 * kill and respawn checks that depend on them.
 */
package ab.abderrahimlach;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.DisplaySlot;
import org.junit.jupiter.api.Test;

class ArenaTest extends PluginTest {

    private static List<String> sidebar(Player p) {
        return p.getScoreboard().getObjective(DisplaySlot.SIDEBAR).getLines();
    }

    /**
     * Turns & codes into section-sign codes so the expected sidebar lines compare equal to the
     * lines the plugin set.
     */
    private static String color(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    /**
     * Checks the state a player has on entering the FFA world. It expects an iron sword in slot 0,
     * a kills count of 0, an eight-line sidebar with every stat at 0, an X of 0.5 and a shop.yml
     * entry holding the player's name.
     */
    private void assertSetUp(Player p) {
        assertEquals(Material.IRON_SWORD, p.getInventory().getItem(0).getType());
        assertEquals("0", data("stats/stats.yml").getString("Stats." + p.getUniqueId() + ".kills"));
        assertEquals(Arrays.asList(color("&7&m----------------"), color("&r"), color("&bKills: &30"), color("&bDeaths: &30"),
                color("&bKillstreak: &30"), color("&bCoins: &30"), color("&f"), color("&7&m----------------&7")), sidebar(p));
        // 0.5 is the default FFA.location.x that SpawnTest reads from config.yml.
        assertEquals(0.5, p.getLocation().getX());
        assertEquals(p.getName(), data("shop/shop.yml").getString("Shoping." + p.getUniqueId() + ".username"));
    }

    @Test
    void enteringTheFfaWorldByChangingWorldOrJoiningThereSetsThePlayerUp() {
        // The player joins in the main world first, so the setup below is triggered by the
        // teleport into ffa. The second player joins there directly.
        Player alice = server.join("Alice", "world");
        alice.getInventory().setItem(20, new ItemStack(Material.FEATHER));
        alice.teleport(ffa().getSpawnLocation());
        // The feather in slot 20 is gone, so entering clears the whole inventory, not just the
        // hotbar.
        assertNull(alice.getInventory().getItem(20));
        assertSetUp(alice);
        assertSetUp(join("Bob"));
    }

    @Test
    void aKillCountsForBothAndSendsTheVictimToTheSpawn() {
        Player alice = join("Alice");
        Player bob = join("Bob");
        Player carol = join("Carol");
        // 2000 coins pay for one perk. Clicks on slots 10 then 11 open Perks and buy SpeedOnKill
        // (see ShopTest), which gives the single potion effect checked below.
        ffa("addcoins Alice 2000");
        alice.performCommand("ffa shop");
        server.click(alice, 10);
        server.click(alice, 11);
        // Health is lowered so the test can see the kill restore it to 20.
        alice.setHealth(5);
        // Bob is moved off the spawn to 9, 64, 9, so the X of 0.0 checked at the end comes from
        // the death handling.
        bob.teleport(new org.bukkit.Location(ffa(), 9, 64, 9));

        server.kill(bob, alice);
        assertEquals(1, stat(alice, "kills"));
        assertEquals(1, stat(alice, "killstreaks"));
        // One kill is expected to pay 4 coins.
        assertEquals(4, stat(alice, "coins"));
        assertEquals(1, stat(bob, "deaths"));
        assertEquals(0, stat(bob, "killstreaks"));
        assertTrue(said(alice).endsWith("You've killed Bob."));
        assertTrue(said(bob).endsWith("You've been killed by Alice."));
        assertTrue(said(carol).endsWith("Bob was killed by Alice."));
        assertEquals(1, alice.getActivePotionEffects().size());
        assertEquals(20.0, alice.getHealth());
        assertTrue(sidebar(alice).contains(color("&bKills: &31")));
        assertTrue(sidebar(bob).contains(color("&bDeaths: &31")));
        assertEquals(0.0, bob.getLocation().getX());
    }

    @Test
    void aKillstreakIsAnnouncedAtAMultipleOfFiveOnly() {
        Player alice = join("Alice");
        Player bob = join("Bob");
        // Starting from 3, the first kill makes 4 (no announcement), the second makes 5
        // (announced) and the third makes 6 (none again).
        ffa("addkillstreaks Alice 3");
        server.kill(bob, alice);
        assertFalse(said(bob).contains("of Killstreaks"));
        server.kill(bob, alice);
        assertTrue(said(bob).contains("Alice has got 5 of Killstreaks."));
        // Clearing Bob's messages keeps the earlier announcement from satisfying the last check.
        bob.getMessages().clear();
        server.kill(bob, alice);
        assertFalse(said(bob).contains("of Killstreaks"));
    }

    @Test
    void aRespawnGivesTheKitAndSpeedOnRespawnTenTicksLater() {
        Player alice = join("Alice");
        ffa("addcoins Alice 2000");
        alice.performCommand("ffa shop");
        server.click(alice, 10);
        // Slots 10 then 15 buy SpeedOnRespawn with the 2000 coins.
        server.click(alice, 15);
        alice.getInventory().setItem(20, new ItemStack(Material.FEATHER));
        server.kill(alice, join("Bob"));

        server.respawn(alice);
        assertNull(alice.getInventory().getItem(20));
        assertEquals(Material.IRON_SWORD, alice.getInventory().getItem(0).getType());
        assertTrue(sidebar(alice).contains(color("&bDeaths: &31")));
        // Nine ticks pass with no effect and the tenth adds speed, so the test expects the perk
        // exactly 10 ticks after the respawn.
        server.tick(9);
        assertTrue(alice.getActivePotionEffects().isEmpty());
        server.tick(1);
        assertEquals(1, alice.getActivePotionEffects().size());
    }

    @Test
    void anArrowHitTellsTheShooterTheTargetsHealthInHearts() {
        Player alice = join("Alice");
        server.shoot(alice, join("Bob"), 7.6);
        // The whole chat is passed as the failure message so that a mismatch shows it.
        assertTrue(said(alice).endsWith("Bob is now at 6.5❤"), said(alice));
    }

    @Test
    void dropsAndFoodChangesAreBlockedInTheFfaWorldOnly() {
        Player alice = join("Alice");
        // In the FFA world both the drop and the change to food level 12 are cancelled, so the
        // sword stays in slot 0 and food stays at 20.
        server.drop(alice);
        server.hunger(alice, 12);
        assertEquals(Material.IRON_SWORD, alice.getInventory().getItem(0).getType());
        assertEquals(20, alice.getFoodLevel());

        // In the main world the same drop goes through and empties the slot.
        Player bob = server.join("Bob", "world");
        bob.getInventory().setItem(0, new ItemStack(Material.FEATHER));
        server.drop(bob);
        assertNull(bob.getInventory().getItem(0));
    }

    @Test
    void theAuthorsAreGreeted() {
        // Two fixed player names get the greeting on join; another name does not.
        assertTrue(said(join("SampleDev")).contains("This server is using UltimateFFA"));
        assertTrue(said(join("SampleHelper")).contains("This server is using UltimateFFA"));
        assertFalse(said(join("Alice")).contains("This server is using UltimateFFA"));
    }
}
