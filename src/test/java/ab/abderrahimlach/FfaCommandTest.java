/*
 * Checks /ffa and its subcommands as a player and an op see them: the usage text, the stats
 * display for the caller or a named player, and the info line. It also checks the admin add and
 * remove edits to kills, deaths, killstreaks and coins, for online and offline players. The edits
 * go through PluginTest.ffa, which runs them as an op named Admin who has joined in the FFA world.
 */
package ab.abderrahimlach;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.junit.jupiter.api.Test;

class FfaCommandTest extends PluginTest {

    @Test
    void usageShowsTheAdminLinesToAnOpOnlyAndNothingOutsideTheFfaWorld() {
        Player alice = join("Alice");
        Player admin = op("Admin");
        Player bob = server.join("Bob", "world");
        alice.performCommand("ffa");
        admin.performCommand("ffa");
        bob.performCommand("ffa");
        assertTrue(said(alice).contains("/ffa shop or /ffa shoping"));
        assertFalse(said(alice).contains("/ffa addkills"));
        assertTrue(said(admin).contains("/ffa removecoins [player] [amount]"));
        // Bob is in the main world, and /ffa there sends him no message at all.
        assertEquals("", said(bob));
    }

    @Test
    void statsShowTheCallersOwnStats() {
        Player alice = join("Alice");
        ffa("addkills Alice 2");
        ffa("adddeaths Alice 3");
        ffa("addcoins Alice 4");
        ffa("addkillstreaks Alice 5");
        // Alice also received the replies to the admin edits; clearing them leaves only the stats
        // output for the exact comparison.
        alice.getMessages().clear();
        alice.performCommand("ffa stats");
        assertEquals("------------------------\n ┃ FFA ┃  Kills: 2.\n ┃ FFA ┃  Deaths: 3.\n ┃ FFA ┃  Coins: 4.\n"
                + " ┃ FFA ┃  KillSteak: 5.\n------------------------", said(alice));
    }

    @Test
    void statsOfANamedPlayerOnlineOfflineAndNeverSeen() {
        Player alice = join("Alice");
        join("Bob");
        // Carol joins and quits, so she is known to the server but offline when she is edited and
        // looked up.
        server.quit(join("Carol"));
        ffa("addkills Bob 2");
        ffa("addkills Carol 7");
        // The lower-case name still finds the online Bob, and the reply is expected under his own
        // spelling.
        alice.performCommand("ffa stats bob");
        alice.performCommand("ffa stats Carol");
        // A name that never joined is expected to get the no-history reply.
        alice.performCommand("ffa stats Nobody");
        assertTrue(said(alice).contains("Bob's stats\n ┃ FFA ┃  Kills: 2."), said(alice));
        assertTrue(said(alice).contains("Carol's stats\n ┃ FFA ┃  Kills: 7."), said(alice));
        assertTrue(said(alice).endsWith("There's no history saved for this player."));
    }

    @Test
    void infoNamesTheAuthor() {
        Player alice = join("Alice");
        alice.performCommand("ffa info");
        assertTrue(said(alice).contains("Created by ExampleDev."));
    }

    @Test
    void adminEditsChangeAnOnlineAndAnOfflinePlayersStats() {
        Player alice = join("Alice");
        Player carol = join("Carol");
        server.quit(carol);
        // Each stat gets +5 then −2 for both players, so every value ends at 3. Carol is offline
        // and is edited by name.
        for (String stat : new String[] {"kills", "deaths", "killstreaks", "coins"}) {
            for (String name : new String[] {"Alice", "Carol"}) {
                ffa("add" + stat + " " + name + " 5");
                ffa("remove" + stat + " " + name + " 2");
            }
        }
        for (String key : new String[] {"kills", "deaths", "killstreaks", "coins"}) {
            assertEquals(3, stat(alice, key), key);
            assertEquals(3, stat(carol, key), key);
        }
        assertTrue(said(alice).contains("Your data bas been updated."));
        // Admin is online here because the first ffa call joined it.
        assertTrue(said(Bukkit.getPlayer("Admin")).contains("Data for Carol has been updated."));
        assertTrue(alice.getScoreboard().getObjective(DisplaySlot.SIDEBAR).getLines()
                .contains(ChatColor.translateAlternateColorCodes('&', "&bCoins: &33")));
    }

    @Test
    void adminEditsRefuseANonOpAndANameNeverSeen() {
        Player alice = join("Alice");
        // A non-op running an edit is refused, and her kills stay at 0.
        alice.performCommand("ffa addkills Alice 5");
        assertTrue(said(alice).contains("you do not have permission"));
        ffa("addcoins Nobody 5");
        assertTrue(said(Bukkit.getPlayer("Admin")).contains("There's no history saved for this player."));
        assertEquals(0, stat(alice, "kills"));
    }
}
