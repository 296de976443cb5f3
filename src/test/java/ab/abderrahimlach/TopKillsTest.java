/*
 * Checks /topffakills: players are ranked by kills, ranks without a player are printed with an
 * empty name and 0 up to #10, and the console is refused.
 */
package ab.abderrahimlach;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class TopKillsTest extends PluginTest {

    @Test
    void listsTheTopTenByKillsAndLeavesEmptyRanksNameless() {
        Player alice = join("Alice");
        join("Bob");
        ffa("addkills Bob 5");
        ffa("addkills Alice 2");
        alice.performCommand("topffakills");
        String said = said(alice);
        // Bob with 5 ranks above Alice with 2, and #3 has no one.
        assertTrue(said.contains("#1 Bob: 5.\n ┃ FFA ┃ » #2 Alice: 2.\n ┃ FFA ┃ » #3 : 0."), said);
        assertTrue(said.contains("#10 : 0."), said);

        server.dispatch(server.getConsoleSender(), "/topffakills");
        assertTrue(console.toString().contains("Only players can perform this command."));
    }
}
