// Stand-in of the Bukkit 1.8.8 API for the UltimateFFA stand-in host (stubs/bukkit); not Bukkit.
package org.bukkit.enchantments;

public enum Enchantment {
    ARROW_DAMAGE, DAMAGE_ALL, PROTECTION_ENVIRONMENTAL
}
