/*
 * Runs the FFA death and respawn flow in the configured world. On a death, onDeath keeps the
 * victim's inventory, announces the kill, clears dropped items, updates kills, streaks, deaths and
 * coins through DataUser, refreshes both scoreboards, heals the killer and sends the victim to
 * world spawn. On respawn, onRespawn clears dropped items again, wipes the kept inventory and
 * gives the GameManager kit, with optional speed from the shop config. The world name is read once
 * when the listener is built.
 */
package ab.abderrahimlach.listeners.deathevent;

import ab.abderrahimlach.Main;
import ab.abderrahimlach.listeners.GameManager;
import ab.abderrahimlach.utils.DataUser;
import ab.abderrahimlach.utils.FFAScoreboard;

import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class EntityDamaging implements Listener  {

    private Main plugin = Main.getPlugin(Main.class);
	private String world = plugin.getConfig().getString("FFA.world");

	@EventHandler
    public void onDeath(PlayerDeathEvent e) {
        try {
            Player p = e.getEntity(); //victim
            Player k = e.getEntity().getKiller(); //killer
            UUID uuid = p.getUniqueId(); //victim
            DataUser user = new DataUser();
            FFAScoreboard fs = new FFAScoreboard();

            if (p.getWorld().getName().equalsIgnoreCase(world)) {
                e.setKeepInventory(true);
                // With no killer, k is null and so differs from p; k.getName() or k.getUniqueId()
                // below then throws a NullPointerException that the catch swallows, ending the
                // handler before any stats change.
                if (k != p){

                    for(Player players : Bukkit.getWorld(world).getPlayers()) {
                        players.sendMessage(Main.color(" &7┃ &3FFA&7 ┃ &b"+ p.getName() + " &7was killed by &b" + k.getName() + "&7."));
                    }

                    List<Entity> entList = Bukkit.getWorld(world).getEntities();
                    for(Entity current : entList){
                        if(current instanceof Item)
                        {
                            current.remove();
                        }
                    }

                    // The streak is incremented before it is read back below, so a killer on 4
                    // reaches 5 and triggers the announcement; the victim's streak resets to 0.
                    user.addKills(k.getUniqueId(), 1);
                    user.addKillsStreak(k.getUniqueId(), 1);
                    user.setKillStreak(uuid, 0);
                    user.addDeaths(uuid, 1);
					user.addCoins(k.getUniqueId(), 4);
                    plugin.saveConfig();
                    fs.setScoreboardFFA(p);
                    fs.setScoreboardFFA(k);
					int killStreak = user.getKillStreak(k.getUniqueId());
					// Milestones are multiples of 5 from 5 to 100: a streak of 15 is announced,
					// while 14 or 105 is not.
					if(killStreak == 5 || killStreak == 10 || killStreak == 15 || killStreak == 20 || killStreak == 25 || killStreak == 30 || killStreak == 35 || killStreak == 40 || killStreak == 45 || killStreak == 50 || killStreak == 55 || killStreak == 60 || killStreak == 65 || killStreak == 70 || killStreak == 75 || killStreak == 80 || killStreak == 85 || killStreak == 90 || killStreak == 95 || killStreak == 100) {
						Bukkit.getWorld(world).getPlayers().forEach(players -> {
							players.sendMessage(Main.color(" &7┃        ┃"));
							players.sendMessage(Main.color(" &7┃ &3FFA&7 ┃ &b" + k.getName() + " &7has got &b" + killStreak + " &7of Killstreaks.\n&7"));
							players.sendMessage(Main.color(" &7┃        ┃"));
						});
                    }
					if (plugin.getShopConfig().getBoolean("Shoping."+ k.getUniqueId() +".SpeedOnKill") == true) {
						// Speed level II (amplifier 1) for 100 ticks, given only when the shop
						// config flags SpeedOnKill as true for the killer's UUID.
						k.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 100, 1));
					}
					k.setHealth(20.0);
					// Null suppresses the server's own death message, leaving the world broadcast
					// above as the kill notice.
					e.setDeathMessage(null);
					k.sendMessage(Main.color(" &7┃ &3FFA&7 ┃ &7You've killed &b" + p.getName() + "&7."));
					p.sendMessage(Main.color(" &7┃ &3FFA&7 ┃ &7You've been killed by &b" + k.getName() + "&7."));
					Location loc = Bukkit.getWorld(world).getSpawnLocation();
					p.teleport(loc);
				}
			}
		} catch (NullPointerException e1) {
			return;
		}
	}

	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		try {
			Player p = e.getPlayer();
			UUID uuid = p.getUniqueId();

			if (p.getWorld().getName().equalsIgnoreCase(world)) {
				List<Entity> entList = Bukkit.getWorld(world).getEntities();
				for(Entity current : entList){
					if(current instanceof Item) {
						current.remove();
					}
				}
				if (plugin.getShopConfig().getBoolean("Shoping."+ uuid +".SpeedOnRespawn") == true) {
					// The speed effect is applied 10 ticks after the respawn, not during the event
					// itself.
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new BukkitRunnable() {
						@Override
						public void run() {
							p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 100, 1));
						}
					}, 10);
				}
				// The death kept the inventory, so it is cleared first so that the kit is all the
				// player holds.
				p.getInventory().clear();
				FFAScoreboard fs = new FFAScoreboard();
				fs.setScoreboardFFA(p);
				GameManager.kitGamer(p);

			}
		} catch (NullPointerException e2) {
			return;
		}
	}
}
