package ab.abderrahimlach.listeners.bowshoot;

import ab.abderrahimlach.Main;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class BowShoot implements Listener {
	private Main plugin = Main.getPlugin(Main.class);

	@EventHandler
	public void onshoot(EntityDamageByEntityEvent e) {
		// Any damager that is not an arrow, or a victim that is not a player, makes a cast throw,
		// and the catch drops the event.
		try {
			Arrow arrow = (Arrow)e.getDamager();
			Player shooter = (Player)arrow.getShooter();
			Player shooted = (Player)e.getEntity();
			if (e.getDamager() instanceof Arrow && arrow.getShooter() instanceof Player && e.getEntity() instanceof Player) {
				double health = shooted.getHealth();
				// Example: health 20, final damage 7.6 leaves 12.4, rounded up to realHealth 13 as
				// the health bar shows it, so 6.5 hearts. Only surviving hits in the FFA world are
				// reported.
				Double damage = e.getFinalDamage();
				Integer realHealth = (int)Math.ceil(health-damage);
				if (realHealth > 0 && shooter.getWorld().getName().equalsIgnoreCase(plugin.getConfig().getString("FFA.world"))) {
					shooter.sendMessage(Main.color(" &7┃ &3FFA&7 ┃ &3"+shooted.getName()+" &bis now at &3"+(double)realHealth/2+"&4❤"));
				}
			}
		} catch (Exception es) {
			return;
		}
	}
}
