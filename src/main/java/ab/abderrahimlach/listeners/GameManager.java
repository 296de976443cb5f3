/*
 * Equips a player with the FFA loadout: it builds an iron sword, fishing rod, bow, soup, golden
 * apples, snowballs, arrows and a mix of leather and iron armour, names and enchants them, places
 * them in fixed hotbar and armour slots, then plays a hit sound to the player. The static kitGamer
 * method keeps no state, so the respawn handler can call it at any time. It overwrites only the
 * slots it fills and leaves hotbar slots 5 and 6 and the rest of the inventory as they were.
 */
package ab.abderrahimlach.listeners;

import ab.abderrahimlach.Main;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GameManager   {

    /**
     * Builds every item fresh on each call, so no item stack is shared between players.
     */
    public static void kitGamer(Player p) {
        ItemStack vipxsword = new ItemStack(Material.IRON_SWORD);
        ItemStack vipxrod = new ItemStack(Material.FISHING_ROD);
        ItemStack soup = new ItemStack(Material.MUSHROOM_SOUP);
        ItemStack snowballs = new ItemStack(Material.SNOW_BALL);
        ItemStack arrows = new ItemStack(Material.ARROW);
        ItemStack gapple = new ItemStack(Material.GOLDEN_APPLE);
        ItemStack bow = new ItemStack(Material.BOW);
        ItemStack vipxchestplate = new ItemStack(Material.IRON_CHESTPLATE);
        ItemStack vipxhelmet = new ItemStack(Material.LEATHER_HELMET);
        ItemStack vipxleggings = new ItemStack(Material.IRON_LEGGINGS);
        ItemStack vipxboots = new ItemStack(Material.LEATHER_BOOTS);
        // Each meta is edited on its own and takes effect only once it is written back with
        // setItemMeta further down.
        ItemMeta vipxswordmeta = vipxsword.getItemMeta();
        ItemMeta arrow = arrows.getItemMeta();
        ItemMeta vipxrodmeta = vipxrod.getItemMeta();
        ItemMeta soup1 = soup.getItemMeta();
        ItemMeta snowballs1 = snowballs.getItemMeta();
        ItemMeta vipxchestplatemeta = vipxchestplate.getItemMeta();
        ItemMeta vipxhelmetmeta = vipxhelmet.getItemMeta();
        ItemMeta vipxleggingsmeta = vipxleggings.getItemMeta();
        ItemMeta vipxbootsmeta = vipxboots.getItemMeta();
        ItemMeta gapple1 = gapple.getItemMeta();
        ItemMeta bow1 = bow.getItemMeta();
        vipxswordmeta.setDisplayName(Main.color("&3Sword"));
        arrow.setDisplayName(Main.color("&3Arrow's"));
        vipxrodmeta.setDisplayName(Main.color("&3Rod"));
        soup1.setDisplayName(Main.color("&3Soup's"));
        snowballs1.setDisplayName(Main.color("&3Balls"));
        vipxchestplatemeta.setDisplayName(Main.color("&3Chestplate"));
        vipxhelmetmeta.setDisplayName(Main.color("&3Helmet"));
        vipxleggingsmeta.setDisplayName(Main.color("&3Leggings"));
        vipxbootsmeta.setDisplayName(Main.color("&3Boots"));
        gapple1.setDisplayName(Main.color("&3Gapple"));
        bow1.setDisplayName(Main.color("&3Bow"));
        // The third argument, true, lets addEnchant ignore the enchantment's level limit; every
        // enchant here is level 1: Sharpness on the sword, Protection on all four armour pieces
        // and Power on the bow.
        vipxswordmeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
        vipxchestplatemeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
        vipxleggingsmeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
        vipxbootsmeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
        vipxhelmetmeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
        bow1.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
        vipxsword.setItemMeta(vipxswordmeta);
        vipxrod.setItemMeta(vipxrodmeta);
        soup.setItemMeta(soup1);
        arrows.setItemMeta(arrow);
        snowballs.setItemMeta(snowballs1);
        vipxchestplate.setItemMeta(vipxchestplatemeta);
        vipxhelmet.setItemMeta(vipxhelmetmeta);
        vipxleggings.setItemMeta(vipxleggingsmeta);
        vipxboots.setItemMeta(vipxbootsmeta);
        gapple.setItemMeta(gapple1);
        bow.setItemMeta(bow1);
        // Stack sizes are 3 soups, 5 golden apples, 16 snowballs and 32 arrows; every other item
        // stays a single item.
        soup.setAmount(3);
        gapple.setAmount(5);
        snowballs.setAmount(16);
        arrows.setAmount(32);
        // Hotbar layout is sword 0, rod 1, bow 2, soup 3, gapple 4, arrows 7 and snowballs 8; call
        // order does not matter because each setItem targets its own slot.
        p.getInventory().setItem(0, vipxsword);
        p.getInventory().setItem(1, vipxrod);
        p.getInventory().setItem(2, bow);
        p.getInventory().setItem(4, gapple);
        p.getInventory().setItem(7, arrows);
        p.getInventory().setItem(3, soup);
        p.getInventory().setItem(8, snowballs);
        p.getInventory().setChestplate(vipxchestplate);
        p.getInventory().setHelmet(vipxhelmet);
        p.getInventory().setLeggings(vipxleggings);
        p.getInventory().setBoots(vipxboots);
        p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 5.0f, 5.0f);
    }
}
