// Stand-in of the Bukkit 1.8.8 API for the UltimateFFA stand-in host (stubs/bukkit); not Bukkit.
package org.bukkit.entity;

public class Arrow extends Entity {
    private final Player shooter;

    public Arrow(Player shooter) {
        super(shooter.getLocation());
        this.shooter = shooter;
    }

    public Player getShooter() {
        return shooter;
    }
}
