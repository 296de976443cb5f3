// Stand-in of the Bukkit 1.8.8 API for the UltimateFFA stand-in host (stubs/bukkit); not Bukkit.
package org.bukkit;

public enum Sound {
    NOTE_PIANO, SUCCESSFUL_HIT
}
