// Stand-in of the Bukkit 1.8.8 API for the UltimateFFA stand-in host (stubs/bukkit); not Bukkit.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

/**
 * setType only stores the type, unlike Bukkit, which updates the world.
 */
public class Block {
    private final World world;
    private final int x;
    private final int y;
    private final int z;
    private Material type = Material.AIR;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return world.getName() + " " + x + " " + y + " " + z + ": " + type;
    }
}
