/*
 * Runs the FFA shop as a command plus event listener. The ffa shop command opens a 27-slot menu in
 * the configured FFA world. onInventoryClick tells the main menu and the Perks and Items submenus
 * apart by their exact titles, and reacts to fixed raw slots in each. A purchase checks the coin
 * balance through DataUser, deducts the price, refreshes the FFAScoreboard, and either writes a
 * perk flag into the shop config or hands out named items. onInteract and onBlockPlace then give
 * those items their effects. For the hotbar menu, the static hotbars map and the inv field are
 * written by openHotbarMenu and read back by onInvClose.
 */
package ab.abderrahimlach.commands;

import static ab.abderrahimlach.Main.color;

import ab.abderrahimlach.Main;
import ab.abderrahimlach.utils.DataUser;
import ab.abderrahimlach.utils.FFAScoreboard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitScheduler;

public class Shop implements CommandExecutor, Listener{
	
	/**
	 * The plugin instance is looked up once per Shop object and supplies the main config, the shop
	 * config, saving and the scheduler.
	 */
	private Main plugin = Main.getPlugin(Main.class);
	/**
	 * Keyed by the Player object rather than the UUID. It is static, so every Shop instance sees
	 * the same entries; openHotbarMenu fills it first, and onInvClose overwrites the entry later.
	 */
	public static HashMap<Player, ItemStack[]> hotbars = new HashMap<Player, ItemStack[]>();
	/**
	 * Holds the hotbar inventory last built by openHotbarMenu on this instance; onInvClose copies
	 * its contents, so it must be set before a hotbar menu is closed.
	 */
	private Inventory inv;
	
    /**
     * Acts only on "ffa" with exactly one argument, either "shop" or "shoping" in any case. Every
     * path returns true, so Bukkit never prints the command's usage text.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
        	if( (cmd.getName().equalsIgnoreCase("ffa")) && (args.length == 1) && ( (args[0].equalsIgnoreCase("shop")) || ( args[0].equalsIgnoreCase("shoping") ) ) ) {
        		DataUser user = new DataUser();
        		Player p = (Player) sender;
        		UUID uuid = p.getUniqueId();	
    			// The stats are read before the world check because they are only needed for the
    			// profile lore shown in the menu.
    			int coins = user.getCoins(p.getUniqueId());
    			int kills = user.getKills(p.getUniqueId());
    			int deaths = user.getDeaths(uuid);
    			int killstreak = user.getKillStreak(uuid);
        		// The menu opens only when the player's world name matches FFA.world, ignoring
        		// case; outside that world the command does nothing and sends no message.
        		if(p.getWorld().getName().equalsIgnoreCase(plugin.getConfig().getString("FFA.world"))) {
            		// This title must equal the string onInventoryClick compares against. The
            		// local variable shadows the inv field, so the field is left untouched.
            		Inventory inv = Bukkit.createInventory(null, 27, color("&bFFA Shop"));
                	ItemStack Perks = new ItemStack(Material.NETHER_STAR);
                	ItemStack Items = new ItemStack(Material.GOLD_CHESTPLATE);
                	ItemStack enderchest = new ItemStack(Material.ENDER_CHEST);
                	// Durability 3 selects the player-head variant of SKULL_ITEM, which lets
                	// setOwner show the caller's face.
                	ItemStack stats = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
                	
                	ItemMeta perk = Perks.getItemMeta();
                	ItemMeta ender = enderchest.getItemMeta();
                	ItemMeta item = Items.getItemMeta();
                	SkullMeta stat = (SkullMeta) stats.getItemMeta();
                	
                	perk.setDisplayName(color("&7» &9&lPerks"));
                	item.setDisplayName(color("&7» &6&lItems"));
                	ender.setDisplayName(color("&7» &3&lHotbar"));
                	stat.setDisplayName(color("&b" + p.getName() + "'s Profile."));
                	stat.setOwner(sender.getName());
                	ArrayList<String> statss = new ArrayList<>();
                	statss.add(color("&7&m-------------------"));
                	statss.add(color("&bKills: &3" + kills));
                	statss.add(color("&bDeaths: &3" + deaths));
                	statss.add(color("&bKillstreak: &3" + killstreak));
                	statss.add(color(""));
                	statss.add(color("&bCoins: &3" + coins));
                	statss.add(color("&7&m-------------------"));
                	stat.setLore(statss);

                	
                	Perks.setItemMeta(perk);
                	Items.setItemMeta(item);
                	enderchest.setItemMeta(ender);
                	stats.setItemMeta(stat);
                	
                	// These four slots (10, 13, 16 and the top-centre slot 4) are exactly the raw
                	// slots onInventoryClick handles for this title.
                	inv.setItem(10, Perks);
                	inv.setItem(13, Items);
                	inv.setItem(16, enderchest);
                	inv.setItem(4, stats);
                	
                	p.openInventory(inv);
        		}
        	}
        }else {
        	sender.sendMessage(color("&cOnly players can perform this command."));
        }
        return true;
    }
    
    
    @EventHandler
    public void onInventoryClick(InventoryClickEvent e) {
    	// Any exception in the click handling is swallowed, so a failed lookup or purchase leaves
    	// the click neither cancelled nor reported.
    	try {
    		DataUser user = new DataUser();
    		FFAScoreboard ss = new FFAScoreboard();
            Player p = (Player) e.getWhoClicked();
            UUID uuid = p.getUniqueId();

            
            // Raw slots count the top inventory first, so 0–26 here are the 27 menu slots and
            // higher numbers belong to the player's own inventory.
            if(e.getInventory().getTitle().equals(color("&bFFA Shop"))) {
            	if(e.getWhoClicked().getWorld().getName().equalsIgnoreCase(plugin.getConfig().getString("FFA.world"))) {
                	if(e.getRawSlot() == 10) {
                		p.playSound(p.getLocation(), Sound.NOTE_PIANO, 5.0f, 5.0f);
                		OpenPerksInventory(p);
                		e.setCancelled(true);
                	}else if(e.getRawSlot() == 13) {
                		p.playSound(p.getLocation(), Sound.NOTE_PIANO, 5.0f, 5.0f);
                		OpenItemsInventory(p);
                		e.setCancelled(true);
                	}else if(e.getRawSlot() == 16) {
                		p.playSound(p.getLocation(), Sound.NOTE_PIANO, 5.0f, 5.0f);
                		p.sendMessage(color("&bthe hotbar thing comming soon."));
                		p.closeInventory();
                		e.setCancelled(true);
                	}else if(e.getRawSlot() == 4) {
                		e.setCancelled(true);
                	}
                	// Cancelled unconditionally so that no click, on any slot, can move an item
                	// out of the shop menu.
                	e.setCancelled(true);
            	}
            }else if(e.getInventory().getTitle().equals(color("&9&lPerks"))) {
            	if(e.getRawSlot() == 11) {
            		
                	// Ownership is the boolean at Shoping.<uuid>.SpeedOnKill; a missing key reads
                	// as false, so a player who has not bought it proceeds to the price check.
                	if (!(plugin.getShopConfig().getBoolean("Shoping." + uuid + ".SpeedOnKill"))) {
                		
                		// For example, with 2500 coins the flag is set, the config is saved, and
                		// the balance drops to 500; with 1999 the menu closes with a refusal.
                		if(user.getCoins(uuid).intValue() >= 2000) {
                    		plugin.getShopConfig().set("Shoping." + uuid +  ".SpeedOnKill", true);
                    		plugin.getShopConfig().set("Shoping." + uuid + ".username", p.getName());
                    		plugin.saveAllConfig();
                    		p.sendMessage(color("&aYou've successfully purshased this perk."));
                    		user.removeCoins(uuid, 2000);
                    		// The scoreboard is rebuilt after the deduction so that it shows the
                    		// new coin total.
                    		ss.setScoreboardFFA(p);
                    		p.playSound(p.getLocation(), Sound.NOTE_PIANO, 5.0f, 5.0f);
                    		p.closeInventory();
                		}else {
                			p.closeInventory();
                			p.sendMessage(color("&cYou do not have enough coins for this perk."));
                			p.playSound(p.getLocation(), Sound.NOTE_PIANO, 5.0f, 5.0f);
                		}
                		
                	}else {
                		p.sendMessage(color("&cThis perk is already been purshased."));
                		p.playSound(p.getLocation(), Sound.NOTE_PIANO, 5.0f, 5.0f);
                	}
            		
            		e.setCancelled(true);
            	}else if(e.getRawSlot() == 15) {
                	// Same purchase flow as slot 11, stored under SpeedOnRespawn, but without the
                	// sounds.
                	if (!(plugin.getShopConfig().getBoolean("Shoping." + uuid + ".SpeedOnRespawn"))) {
                		
                		if(user.getCoins(uuid).intValue() >= 2000) {
                    		plugin.getShopConfig().set("Shoping." + uuid +  ".SpeedOnRespawn", true);
                    		plugin.getShopConfig().set("Shoping." + uuid + ".username", p.getName());
                    		plugin.saveAllConfig();
                    		p.sendMessage(color("&aYou've successfully purshased this perk."));
                    		user.removeCoins(uuid, 2000);
                    		ss.setScoreboardFFA(p);
                    		p.closeInventory();
                		}else {
                			p.closeInventory();
                			p.sendMessage(color("&cYou do not have enough coins for this perk."));
                		}
                		
                	}else {
                		p.sendMessage(color("&cThis perk is already been purshased."));
                	}
                	
                	e.setCancelled(true);
            	}
            	e.setCancelled(true);
            }else if(e.getInventory().getTitle().equals(color("&6&lItems"))) {
            	if(e.getRawSlot() == 11) {
            		
                		// Soup costs 50 coins, and on success the menu stays open, so repeated
                		// clicks buy again: 120 coins allows two purchases, leaving 20, and the
                		// third click closes the menu.
                		if(user.getCoins(uuid).intValue() >= 50) {
                    		ItemStack soup = new ItemStack(Material.MUSHROOM_SOUP, 3);
                    		ItemMeta soups = soup.getItemMeta();
                    		// onInteract identifies a bought soup by this display name. Both must
                    		// match exactly.
                    		soups.setDisplayName(color("&3Soup's"));
                    		soup.setItemMeta(soups);
                    		p.sendMessage(color("&aYou've successfully purshased this item."));
                    		user.removeCoins(uuid, 50);
                    		ss.setScoreboardFFA(p);
                    		p.getInventory().addItem(soup);
                		}else {
                			p.closeInventory();
                			p.sendMessage(color("&cYou do not have enough coins for this item."));
                		}
                	
            	}else if(e.getRawSlot() == 15) {
                		
            			// The slot 15 item flow charges 50 coins for three wool blocks named so
            			// they can be told apart.
            			if(user.getCoins(uuid).intValue() >= 50) {
                    		// Wool also costs 50 coins for 3 blocks. onBlockPlace
                    		// removes placed wool again.
                    		ItemStack wool = new ItemStack(Material.WOOL, 3);
                    		ItemMeta wools = wool.getItemMeta();
                    		wools.setDisplayName(color("&3Wool's"));
                    		wool.setItemMeta(wools);
                    		p.sendMessage(color("&aYou've successfully purshased this item."));
                    		user.removeCoins(uuid, 50);
                    		ss.setScoreboardFFA(p);
                    		p.getInventory().addItem(wool);
                		}else {
                			p.closeInventory();
                			p.sendMessage(color("&cYou do not have enough coins for this item."));
                		}
                	
                	e.setCancelled(true);
            	}
            	// This final cancel also covers slot 11, which has no cancel of its own.
            	e.setCancelled(true);
            }
    	}catch(Exception e3) {
    		
    	}

    }
    
    @EventHandler
    public void onInvClose(InventoryCloseEvent e) {
    	Player p = (Player) e.getPlayer();
    	try { 
    		if(e.getInventory().getTitle().equals((color("&b" + p.getName() + "'s Hotbar.")))) {
    			hotbars.put(p, inv.getContents());
    		}
    	}catch(Exception e2) {
    		
    	}
    }
    
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {
	    Block block = e.getBlock();
	    Player p = e.getPlayer();
    	try {
    		if(p.getWorld().getName().equalsIgnoreCase(plugin.getConfig().getString("FFA.world"))) {
        		if(block.getType() == Material.WOOL) {
        			// Placed wool is removed again after 80 ticks
        	        BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
        	        // 80 ticks is four seconds at the normal 20 ticks per second. The task runs on
        	        // the main thread, which is where block changes are made.
        	        scheduler.scheduleSyncDelayedTask(plugin, new BukkitRunnable() {
        	            @Override
        	            public void run() {
        	                // The block is set to air whatever occupies that position by then.
        	                e.getBlockPlaced().setType(Material.AIR);
        	            }
        	        }, 80L);
        	    }
    		}
    	}catch(NullPointerException e2) {
    		
    	}

	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		Action action = e.getAction();
		ItemStack item = e.getItem();
		if(p.getWorld().getName().equalsIgnoreCase(plugin.getConfig().getString("FFA.world"))) {
			if(action == Action.RIGHT_CLICK_AIR || action == Action.RIGHT_CLICK_BLOCK) {
				try {
					// The name is compared ignoring case, so any mushroom soup or other item
					// renamed to the same text also works.
					if(item.getItemMeta().getDisplayName().equalsIgnoreCase(color("&3Soup's")) && item != null && item.getType() != Material.AIR) {
						// Amplifier 1 gives Speed II for 100 ticks (five seconds), and health is
						// set to 20.0, the default maximum.
						p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 100, 1));
						p.setHealth(20.0);
						
						// With one soup left, the decrement below leaves a zero-size stack. The
						// used stack is therefore removed a tick later, once the event has
						// finished.
						if(p.getItemInHand().getAmount() == 1) {	
							new BukkitRunnable()
							{

								@Override
								public void run()
								{					
									p.getInventory().remove(item);
								}
							}.runTaskLater(plugin, 1L);
						}
							p.getItemInHand().setAmount(p.getItemInHand().getAmount() - 1);
					}	
				}catch(NullPointerException ae) {
					
				}
			}		
		}
	}
	
	/**
	 * Builds the Perks submenu, whose title and item slots 11 and 15 match the Perks branch of
	 * onInventoryClick.
	 */
	public void OpenPerksInventory(Player p) {
		Inventory inv = Bukkit.createInventory(null, 27, color("&9&lPerks"));
		
		ItemStack glas = new ItemStack(Material.STAINED_GLASS_PANE,1,(short)15);
		ItemStack speedOnKill = new ItemStack(Material.FEATHER);
		ItemStack speedOnRespawn = new ItemStack(Material.FEATHER);
		
		ItemMeta glass = glas.getItemMeta();
		ItemMeta sok = speedOnKill.getItemMeta();
		ItemMeta sor = speedOnRespawn.getItemMeta();
		
		sok.setDisplayName(color("&bSpeed on kill. for &32000 &bCoins"));
		sor.setDisplayName(color("&bSpeed on respawn. for &32000 &bCoins"));
		
		glass.setDisplayName(color(" "));
		
		ArrayList<String> lore = new ArrayList<String>();
		ArrayList<String> lore1 = new ArrayList<String>();
		
        lore.add(color("&7This will cost 2000 coins"));
        lore.add(color("&7It's gonna give you 5s speed when you kill someone."));
        lore1.add(color("&7This will cost 2000 coins"));
        lore1.add(color("&7It's gonna give you 5s speed when you respawn."));
        
        sok.setLore(lore);
        sor.setLore(lore1);
		
		speedOnKill.setItemMeta(sok);
		speedOnRespawn.setItemMeta(sor);
		
		glas.setItemMeta(glass);
		
		
		// Panes fill slots 0–9 and 17–26, leaving only slots 10–16 of the middle row open, which
		// is where both feathers sit.
		for(int i = 0; i < 10; i++) {
			inv.setItem(i, glas);
		}
		for(int i = 17; i < 27; i++) {
			inv.setItem(i, glas);
		}
		inv.setItem(11, speedOnKill);
		inv.setItem(15, speedOnRespawn);
		p.openInventory(inv);
	}
	/**
	 * Builds the Items submenu with the same pane layout; slots 11 and 15 match the Items branch
	 * of onInventoryClick.
	 */
	public void OpenItemsInventory(Player p) {
		Inventory inv = Bukkit.createInventory(null, 27, color("&6&lItems"));
		
		ItemStack glas = new ItemStack(Material.STAINED_GLASS_PANE,1,(short)15);
		ItemStack soup = new ItemStack(Material.MUSHROOM_SOUP);
		ItemStack blocks = new ItemStack(Material.WOOL);
		
		ItemMeta glass = glas.getItemMeta();
		ItemMeta soups = soup.getItemMeta();
		ItemMeta block = blocks.getItemMeta();
		
		soups.setDisplayName(color("&bSoups. for &350 &bCoins"));
		block.setDisplayName(color("&bWool Blocks. for &3100 &bCoins"));
		
		glass.setDisplayName(color(" "));
		
		ArrayList<String> lore = new ArrayList<String>();
		ArrayList<String> lore1 = new ArrayList<String>();
		
		lore.add(color("&7This will cost 200 coins"));
        lore.add(color("&7It's gonna give you 3 Soups &c(Lose when you die/leave)"));
        lore1.add(color("&7This will cost 200 coins"));
        lore1.add(color("&7It's gonna give you 3 Wool Blocks &c(Lose when you die/leave)"));
        
        soups.setLore(lore);
        block.setLore(lore1);
        
        soup.setItemMeta(soups);
        blocks.setItemMeta(block);
		
		glas.setItemMeta(glass);

		for(int i = 0; i < 10; i++) {
			inv.setItem(i, glas);
		}
		for(int i = 17; i < 27; i++) {
			inv.setItem(i, glas);
		}
		inv.setItem(11, soup);
		inv.setItem(15, blocks);
		p.openInventory(inv);
	}
	/**
	 * On the first call for a player, it stores a snapshot of their inventory and closes whatever
	 * they have open without opening the menu. On later calls, it opens a 54-slot menu filled with
	 * the stored contents.
	 */
	public void openHotbarMenu(Player p) {
		Inventory inv = Bukkit.createInventory(null, 54, color("&b" + p.getName() + "'s Hotbar."));
		// Stored in the field so that onInvClose can read this inventory's contents when the menu
		// is closed.
		this.inv = inv;
		 if(getPlayerHotbar(p) == null) {
			hotbars.put(p, p.getInventory().getContents());
			inv.setContents(getPlayerHotbar(p));
			p.closeInventory();
			p.sendMessage(color("&bHotbar has been loaded. You can now edit the hotbar."));
		}else {
			inv.setContents(hotbars.get(p));
			p.openInventory(inv);
		}
	}
	/**
	 * Returns null when the player has no stored entry, which openHotbarMenu uses to detect a
	 * first call.
	 */
	public ItemStack[] getPlayerHotbar(Player p) {
		return hotbars.get(p);
	}
}
