/*
 * Checks the shop opened by /ffa shop or /ffa shoping: the main menu with a profile head, and the
 * Perks and Items submenus. It covers perks at 2000 coins stored as flags in shop.yml, items at 50
 * coins for three, and what soup and placed wool do. Coins come from the admin command. A click
 * goes through the test server, which moves the clicked stack between the menu and the inventory
 * unless the plugin cancels the click.
 */
package ab.abderrahimlach;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class ShopTest extends PluginTest {

    /**
     * Leaves the main shop menu open with the given coins, ready for the first click.
     */
    private Player shopper(int coins) {
        Player alice = join("Alice");
        ffa("addcoins Alice " + coins);
        alice.performCommand("ffa shop");
        return alice;
    }

    private static String title(Player p) {
        // Null when no menu is open, so a test can see that a click closed the menu.
        return p.getOpenInventory() == null ? null : ChatColor.stripColor(p.getOpenInventory().getTitle());
    }

    @Test
    void shopOpensTheMenuWithTheProfileHead() {
        Player alice = join("Alice");
        ffa("addkills Alice 3");
        ffa("addcoins Alice 9");
        alice.performCommand("ffa shop");
        assertEquals("FFA Shop", title(alice));
        assertEquals("Alice's Profile.", slot(alice, 4));
        String lore = ChatColor.stripColor(alice.getOpenInventory().getItem(4).getItemMeta().getLore().toString());
        // The lore list's toString joins its lines with ", ", so an empty lore line shows up as ",
        // , ".
        assertTrue(lore.contains("Kills: 3, Deaths: 0, Killstreak: 0, , Coins: 9"), lore);
        assertEquals("» Perks", slot(alice, 10));
    }

    @Test
    void menuClicksOpenPerksAndItemsAndTellOfTheHotbar() {
        Player alice = shopper(0);
        server.click(alice, 54);
        server.click(alice, 10);
        assertEquals("Perks", title(alice));
        server.click(alice, 54);
        alice.performCommand("ffa shoping");
        server.click(alice, 13);
        assertEquals("Items", title(alice));
        alice.performCommand("ffa shop");
        // Slot 16 closes the menu with a coming-soon message. The sword still in slot 0 shows the
        // click moved no items.
        server.click(alice, 16);
        assertNull(title(alice));
        assertTrue(said(alice).endsWith("the hotbar thing comming soon."));
        assertEquals(Material.IRON_SWORD, alice.getInventory().getItem(0).getType());
    }

    @Test
    void perksCostTwoThousandCoinsEachAndAreBoughtOnce() {
        Player alice = shopper(4000);
        server.click(alice, 10);
        // Slot 29 in Perks buys nothing: the 4000 coins are unchanged.
        server.click(alice, 29);
        assertEquals(4000, stat(alice, "coins"));
        // Slot 11 buys SpeedOnKill and slot 15 buys SpeedOnRespawn, 2000 each: 4000 − 2000 − 2000
        // = 0.
        server.click(alice, 11);
        alice.performCommand("ffa shop");
        server.click(alice, 10);
        server.click(alice, 15);
        String entry = "Shoping." + alice.getUniqueId();
        assertTrue(data("shop/shop.yml").getBoolean(entry + ".SpeedOnKill"));
        assertTrue(data("shop/shop.yml").getBoolean(entry + ".SpeedOnRespawn"));
        assertEquals(0, stat(alice, "coins"));

        // A second purchase of SpeedOnKill is refused, and the 2000 coins are kept.
        ffa("addcoins Alice 2000");
        alice.performCommand("ffa shop");
        server.click(alice, 10);
        server.click(alice, 11);
        assertTrue(said(alice).endsWith("This perk is already been purshased."));
        assertEquals(2000, stat(alice, "coins"));
    }

    @Test
    void aPerkIsRefusedWithTooFewCoins() {
        // 1999 is one coin short of the 2000 a perk costs.
        Player alice = shopper(1999);
        server.click(alice, 10);
        server.click(alice, 11);
        assertTrue(said(alice).endsWith("You do not have enough coins for this perk."));
        assertFalse(data("shop/shop.yml").getBoolean("Shoping." + alice.getUniqueId() + ".SpeedOnKill"));
        assertEquals(1999, stat(alice, "coins"));
    }

    @Test
    void itemsCostFiftyCoinsForThreeAndAreRefusedWithTooFew() {
        // In Items, slot 11 gives three soups in slot 5 and slot 15 gives three wool in slot 6, at
        // 50 coins each: 100 − 50 − 50 = 0.
        Player alice = shopper(100);
        server.click(alice, 13);
        server.click(alice, 11);
        server.click(alice, 15);
        assertEquals(Material.MUSHROOM_SOUP, alice.getInventory().getItem(5).getType());
        assertEquals(3, alice.getInventory().getItem(5).getAmount());
        assertEquals(Material.WOOL, alice.getInventory().getItem(6).getType());
        assertEquals(3, alice.getInventory().getItem(6).getAmount());
        assertEquals(0, stat(alice, "coins"));

        // A third purchase with 0 coins is refused, and no new stack appears in slot 9.
        server.click(alice, 11);
        assertTrue(said(alice).endsWith("You do not have enough coins for this item."));
        assertNull(alice.getInventory().getItem(9));
    }

    @Test
    void soupGivesSpeedAndHealthAndIsUsedUp() {
        Player alice = join("Alice");
        // Hotbar slot 3 holds three soups from the kit. One use at health 8 gives Speed amplifier
        // 1 for 100 ticks, refills health to 20 and leaves two soups.
        alice.setHealth(8);
        alice.getInventory().setHeldItemSlot(3);
        server.use(alice);
        PotionEffect speed = alice.getActivePotionEffects().iterator().next();
        assertEquals(PotionEffectType.SPEED, speed.getType());
        assertEquals(1, speed.getAmplifier());
        assertEquals(100, speed.getDuration());
        assertEquals(20.0, alice.getHealth());
        assertEquals(2, alice.getInventory().getItem(3).getAmount());

        // Two more uses finish the stack. One tick is let pass before the slot is expected to be
        // empty.
        server.use(alice);
        server.use(alice);
        server.tick(1);
        assertNull(alice.getInventory().getItem(3));
    }

    @Test
    void placedWoolIsGoneEightyTicksLater() {
        // 50 coins buy exactly one wool pack, which lands in slot 5 here. The placed block is
        // still wool after 79 ticks and air after 80.
        Player alice = shopper(50);
        server.click(alice, 13);
        server.click(alice, 15);
        alice.getInventory().setHeldItemSlot(5);
        server.place(alice, 4, 65, 4);
        server.tick(79);
        assertEquals(Material.WOOL, ffa().getBlockAt(4, 65, 4).getType());
        server.tick(1);
        assertEquals(Material.AIR, ffa().getBlockAt(4, 65, 4).getType());
    }
}
