/*
 * Gives players in the FFA world a settings menu with two on/off toggles, scoreboard in slot 13
 * and kill logs in slot 11. The command builds a 27-slot chest titled Settings showing the enabled
 * or disabled item for each toggle, and the click handler finds that menu by its title, cancels
 * the click and flips the toggle. Toggle state lives only in two in-memory player lists, so Main
 * registers one instance as both executor and listener to share them.
 */
package ab.abderrahimlach.commands;

import ab.abderrahimlach.Main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class AtlantisFFA implements CommandExecutor, Listener{

	//PLUGIN AND PLAYERS WITH A TOGGLE DISABLED
	private Main plugin = Main.getPlugin(Main.class);
	/**
	 * A player in score has turned the scoreboard off and a player in kill has turned kill logs
	 * off; absence means enabled, and nothing here writes these lists to a file, so a setting
	 * lasts only as long as this instance.
	 */
	private ArrayList<Player> score = new ArrayList<>();
	private ArrayList<Player> kill = new ArrayList<>();

	//COMMAND
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			// If FFA.world is missing from config.yml, getString gives null and equalsIgnoreCase
			// returns false, so the player gets the unknown-command reply as in any other world.
			if(p.getWorld().getName().equalsIgnoreCase(plugin.getConfig().getString("FFA.world"))) {

				//INV
				Inventory inv = Bukkit.createInventory(null,27, Main.color("&bSettings"));

				//ITEMS
				ItemStack scoreboard = new ItemStack(Material.WRITTEN_BOOK);
				ItemStack KillLogs = new ItemStack(Material.SIGN);

				// The d-suffixed items are the disabled variants, shown while the player is in the
				// matching list.
				ItemStack scoreboardd = new ItemStack(Material.WRITTEN_BOOK);
				ItemStack KillLogsd = new ItemStack(Material.SIGN);

				//ITEMS META
				ItemMeta sb = scoreboard.getItemMeta();
				ItemMeta kl = KillLogs.getItemMeta();

				// getItemMeta returns a copy, so a second meta taken from the enabled item before
				// its name is set can carry the disabled name into the other stack.
				ItemMeta sbd = scoreboard.getItemMeta();
				ItemMeta kld = KillLogs.getItemMeta();

				//DI$PLAY NAMES :D
				sb.setDisplayName(Main.color("&bScoreboard Toggle: &aEnabled&b."));
				kl.setDisplayName(Main.color("&bKillLogs Toggle: &aEnabled&b."));

				sbd.setDisplayName(Main.color("&bScoreboard Toggle: &cDisabled&b."));
				kld.setDisplayName(Main.color("&bKillLogs Toggle: &cDisabled&b."));

				scoreboard.setItemMeta(sb);
				KillLogs.setItemMeta(kl);

				scoreboardd.setItemMeta(sbd);
				KillLogsd.setItemMeta(kld);

				//INV ITEMS
				if(!score.contains(p)){
					inv.setItem(13, scoreboard);
				}else if(score.contains(p)){
					inv.setItem(13, scoreboardd);
				}
				if(!kill.contains(p)){
					inv.setItem(11,KillLogs);
				}else if(kill.contains(p)){
					inv.setItem(11,KillLogsd);
				}
				//OPENING INV
				p.openInventory(inv);
			}else{
				sender.sendMessage(Main.color("&f( &cUnknown command &f)"));
			}
		}else {
			sender.sendMessage(Main.color("&cOnly players can perform this command."));
		}
		// Returning true in every branch keeps Bukkit from printing the command's usage text.
		return true;
	}


	//INV CLICKING
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		// The menu is recognised only by its colored title, so any other inventory with the same
		// title is handled here as well.
		if (e.getInventory().getTitle().equals(Main.color("&bSettings"))) {

			Player p = (Player) e.getWhoClicked();
			// Outside the FFA world the handler does nothing, so the click is neither cancelled
			// nor toggled.
			if (e.getWhoClicked().getWorld().getName().equalsIgnoreCase(plugin.getConfig().getString("FFA.world"))) {
			// Every click is cancelled, so no item goes into or out of the menu.
			e.setCancelled(true);

			ItemStack scoreboard = new ItemStack(Material.WRITTEN_BOOK);
			ItemStack KillLogs = new ItemStack(Material.SIGN);

			ItemStack scoreboardd = new ItemStack(Material.WRITTEN_BOOK);
			ItemStack KillLogsd = new ItemStack(Material.SIGN);

			//ITEMS META
			ItemMeta sb = scoreboard.getItemMeta();
			ItemMeta kl = KillLogs.getItemMeta();

			ItemMeta sbd = scoreboard.getItemMeta();
			ItemMeta kld = KillLogs.getItemMeta();

			//DI$PLAY NAMES :D
			sb.setDisplayName(Main.color("&bScoreboard Toggle: &aEnabled&b."));
			kl.setDisplayName(Main.color("&bKillLogs Toggle: &aEnabled&b."));

			sbd.setDisplayName(Main.color("&bScoreboard Toggle: &cDisabled&b."));
			kld.setDisplayName(Main.color("&bKillLogs Toggle: &cDisabled&b."));

			scoreboard.setItemMeta(sb);
			KillLogs.setItemMeta(kl);

			scoreboardd.setItemMeta(sbd);
			KillLogsd.setItemMeta(kld);
			//SCOREBOARD SLOT 13
				if (e.getRawSlot() == 13 ) {
					// Joining the list means disabling: the slot gets the disabled item, and a
					// second click removes the player and puts the enabled item back.
					if (!score.contains(p)) {
						score.add(p);
						p.getOpenInventory().setItem(13, scoreboardd);
						p.sendMessage("scoreboardd");
						// Cancelling keeps the toggle item from being taken out of the menu.
						e.setCancelled(true);
					} else {
						score.remove(p);
						p.getOpenInventory().setItem(13, scoreboard);
						p.sendMessage("scoreboard");
						e.setCancelled(true);
					}
				}
			//KILLLOGS SLOT 11
			if(e.getRawSlot() == 11){
				// Same toggle as slot 13, applied to the kill list and without a chat message.
				if(!kill.contains(p)){
					kill.add(p);
					p.getOpenInventory().setItem(11,KillLogsd);
					e.setCancelled(true);
				}else {
					kill.remove(p);
					p.getOpenInventory().setItem(11,KillLogs);
					e.setCancelled(true);
				}
			}
		}
	}
	}



}
