/*
 * Handles the FFA player command, which works only for a player standing in the world named by
 * FFA.world. It dispatches first on the argument count and then on the first argument. One
 * argument shows the sender's own stats, the plugin info or a shop menu. Two arguments show
 * another player's stats, and three arguments let holders of utlimateffa.admin add or remove
 * kills, deaths, kill streaks or coins. Each branch reads or writes through a new DataUser, using
 * its Offline-named methods when the target is not connected, and an online target's FFAScoreboard
 * is set again after a change.
 */
package ab.abderrahimlach.commands;

import ab.abderrahimlach.Main;
import ab.abderrahimlach.utils.DataUser;
import ab.abderrahimlach.utils.FFAScoreboard;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class Stats implements CommandExecutor {
    /**
     * Looked up once, when the executor is built, and used here only to read the FFA.world
     * setting.
     */
    private Main plugin = Main.getPlugin(Main.class);


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Senders that are not players, such as the console, skip every branch and reach the final
        // return with no reply.
        if(sender instanceof Player) {
            Player p = (Player) sender;
            UUID uuid = p.getUniqueId();
            // A player outside the FFA world gets no message at all. If FFA.world is absent,
            // getString returns null, equalsIgnoreCase(null) is false, and so every call ends
            // here.
            if (!p.getWorld().getName().equalsIgnoreCase(plugin.getConfig().getString("FFA.world")))
                return true;
            if (args.length == 1) {
                if (args[0].equalsIgnoreCase("stats")) {
                    // A fresh DataUser is made for each branch, and each value is read by the
                    // sender's UUID at the moment the command runs.
                    DataUser user = new DataUser();
                    sender.sendMessage(Main.color("&7&m------------------------"));
                    sender.sendMessage(Main.color(" &7┃ &3FFA&7 ┃  &7Kills: &b" + user.getKills(uuid) + "&7."));
                    sender.sendMessage(Main.color(" &7┃ &3FFA&7 ┃  &7Deaths: &b" + user.getDeaths(uuid) + "&7."));
                    sender.sendMessage(Main.color(" &7┃ &3FFA&7 ┃  &7Coins: &b" + user.getCoins(uuid) + "&7."));
                    sender.sendMessage(Main.color(" &7┃ &3FFA&7 ┃  &7KillSteak: &b" + user.getKillStreak(uuid) + "&7."));
                    sender.sendMessage(Main.color("&7&m------------------------"));
                    return true;
                }
                // This branch has no return of its own, so it goes on to the shop test, which
                // cannot match "info", and then ends at the final return true.
                if (args[0].equalsIgnoreCase("info")) {
                    sender.sendMessage(Main.color("&7&m------------------------"));
                    sender.sendMessage(Main.color("     &b&lCreated by ExampleDev."));
                    sender.sendMessage(Main.color("&7» &bTelegram: &3@ExampleDev"));
                    sender.sendMessage(Main.color("&7» &bTwitter: &3@example_dev"));
                    sender.sendMessage(Main.color("&7» &bGithub: &3@ExampleDev"));
                    sender.sendMessage(Main.color("&7&m------------------------"));
                }

                // Both spellings open the same menu. The four values are read before the inventory
                // is built, so the lore shows a snapshot taken at the moment of opening.
                if (args[0].equalsIgnoreCase("shop") || args[0].equalsIgnoreCase("shoping")) {
                    DataUser user = new DataUser();
                    int coins = user.getCoins(p.getUniqueId());
                    int kills = user.getKills(p.getUniqueId());
                    int deaths = user.getDeaths(uuid);
                    int killstreak = user.getKillStreak(uuid);
                    if (p.getWorld().getName().equalsIgnoreCase(plugin.getConfig().getString("FFA.world"))) {
                        // A null holder makes a plain menu not tied to any block. Its 27 slots
                        // form three rows of nine.
                        Inventory inv = Bukkit.createInventory(null, 27, Main.color("&bFFA Shop"));

                        ItemStack Perks = new ItemStack(Material.NETHER_STAR);
                        ItemStack Items = new ItemStack(Material.GOLD_CHESTPLATE);
                        ItemStack enderchest = new ItemStack(Material.ENDER_CHEST);
                        // Data value 3 picks the player-head variant of SKULL_ITEM, and that
                        // variant is why the cast to SkullMeta below holds.
                        ItemStack stats = new ItemStack(Material.SKULL_ITEM, 1, (short)3);


                        ItemMeta perk = Perks.getItemMeta();
                        ItemMeta ender = enderchest.getItemMeta();
                        ItemMeta item = Items.getItemMeta();
                        // Each ItemMeta is a separate object. Edits to it show on the item only
                        // once setItemMeta writes it back further down.
                        SkullMeta stat = (SkullMeta) stats.getItemMeta();

                        perk.setDisplayName(Main.color("&7» &9&lPerks"));
                        item.setDisplayName(Main.color("&7» &6&lItems"));
                        ender.setDisplayName(Main.color("&7» &3&lHotbar"));
                        // Setting the owner by name makes the head show this player's skin.
                        stat.setOwner(p.getName());
                        stat.setDisplayName(Main.color("&b" + p.getName() + "'s Profile."));

                        ArrayList<String> statss = new ArrayList<String>();
                        statss.add(Main.color("&7&m-------------------"));
                        statss.add(Main.color("&bKills: &3" + kills));
                        statss.add(Main.color("&bDeaths: &3" + deaths));
                        statss.add(Main.color("&bKillstreak: &3" + killstreak));
                        // An empty string gives a blank lore line, which splits the combat stats
                        // from the coin count.
                        statss.add(Main.color(""));
                        statss.add(Main.color("&bCoins: &3" + coins));
                        statss.add(Main.color("&7&m-------------------"));

                        stat.setLore(statss);

                        // Without these four writes, the items would keep their default names and
                        // the head would have no owner or lore.
                        Perks.setItemMeta(perk);
                        Items.setItemMeta(item);
                        enderchest.setItemMeta(ender);
                        stats.setItemMeta(stat);

                        // Slots are counted row by row from zero. Slot 10 is row 1, column 1
                        // (1*9+1); 13 is the middle (1*9+4); 16 is 1*9+7. Slot 4, set below, is
                        // the centre of the top row.
                        inv.setItem(10, Perks);
                        inv.setItem(13, Items);
                        inv.setItem(16, enderchest);
                        inv.setItem(4, stats);

                        p.openInventory(inv);
                    }else{
                        sender.sendMessage(Main.color("&f( &cUnknown command &f)"));
                    }
                    // Ends the shop branch in both cases, so an unknown single word falls only to
                    // the final return.
                    return true;
                }

            }

            else if(args.length == 2){
                if (args[0].equalsIgnoreCase("stats")) {
                    // Resolves the typed name to an OfflinePlayer even when nobody by that name is
                    // online. hasPlayedBefore then tells whether that name ever joined this
                    // server.
                    OfflinePlayer of = Bukkit.getOfflinePlayer(args[1]);
                    // A player who is not online is read through the Offline-named DataUser
                    // methods; an online one, in the else branch, through the normal ones.
                    if(Bukkit.getPlayer(args[1]) == null){
                        if(of.hasPlayedBefore()) {
                            DataUser user = new DataUser();
                            sender.sendMessage(Main.color("&7&m------------------------"));
                            // The header repeats the name as it was typed. The online branch
                            // prints the name Bukkit reports instead.
                            sender.sendMessage(Main.color(" &7┃ &3FFA&7 ┃  &b&l"+args[1]+"'s stats"));
                            sender.sendMessage(Main.color(" &7┃ &3FFA&7 ┃  &7Kills: &b" + user.getOfflineKills(of.getUniqueId()) + "&7."));
                            sender.sendMessage(Main.color(" &7┃ &3FFA&7 ┃  &7Deaths: &b" + user.getOfflineDeaths(of.getUniqueId()) + "&7."));
                            sender.sendMessage(Main.color(" &7┃ &3FFA&7 ┃  &7Coins: &b" + user.getOfflineCoins(of.getUniqueId()) + "&7."));
                            sender.sendMessage(Main.color(" &7┃ &3FFA&7 ┃  &7KillSteak: &b" + user.getOfflineKillStreak(of.getUniqueId()) + "&7."));
                            sender.sendMessage(Main.color("&7&m------------------------"));
                        }else{
                            // A name that never joined gets this message, and no DataUser call is
                            // made.
                            sender.sendMessage(Main.color("&cThere's no history saved for this player."));
                        }
                    }else {
                        // The else branch is entered only when getPlayer returned non-null. This
                        // test looks the player up again and passes in the same case.
                        if(Bukkit.getPlayer(args[1]) != null) {
                            DataUser user = new DataUser();
                            sender.sendMessage(Main.color("&7&m------------------------"));
                            sender.sendMessage(Main.color(" &7┃ &3FFA&7 ┃  &b&l"+Bukkit.getPlayer(args[1]).getName()+"'s stats"));
                            sender.sendMessage(Main.color(" &7┃ &3FFA&7 ┃  &7Kills: &b" + user.getKills(Bukkit.getPlayer(args[1]).getUniqueId()) + "&7."));
                            sender.sendMessage(Main.color(" &7┃ &3FFA&7 ┃  &7Deaths: &b" + user.getDeaths(Bukkit.getPlayer(args[1]).getUniqueId()) + "&7."));
                            sender.sendMessage(Main.color(" &7┃ &3FFA&7 ┃  &7Coins: &b" + user.getCoins(Bukkit.getPlayer(args[1]).getUniqueId()) + "&7."));
                            sender.sendMessage(Main.color(" &7┃ &3FFA&7 ┃  &7KillSteak: &b" + user.getKillStreak(Bukkit.getPlayer(args[1]).getUniqueId()) + "&7."));
                            sender.sendMessage(Main.color("&7&m------------------------"));
                        }else {
                            sender.sendMessage("?? v2");
                        }
                    }
                    // Returns true on every path inside "stats"; any other first word with two
                    // arguments reaches the final return with no reply.
                    return true;
                }

            }

            else if (args.length == 0) {
                // The help list appears only for a bare command. Because of the world check above,
                // it appears only inside the FFA world.
                sender.sendMessage(Main.color(" &7┃ &3FFA&7 ┃ &7» &b/ffa stats &3or &b/ffa stats [player]"));
                sender.sendMessage(Main.color(" &7┃ &3FFA&7 ┃ &7» &b/ffa info &3to see the plugin info."));
                sender.sendMessage(Main.color(" &7┃ &3FFA&7 ┃ &7» &b/ffa shop &3or &b/ffa shoping"));
                // The admin lines are listed only when the sender holds the same permission that
                // each admin subcommand checks.
                if (sender.hasPermission("utlimateffa.admin")) {
                    sender.sendMessage(Main.color(" &7┃ &3FFA&7 ┃ &7» &b/ffa addkills [player] [amount]"));
                    sender.sendMessage(Main.color(" &7┃ &3FFA&7 ┃ &7» &b/ffa adddeaths [player] [amount]"));
                    sender.sendMessage(Main.color(" &7┃ &3FFA&7 ┃ &7» &b/ffa addkillstreaks [player] [amount]"));
                    sender.sendMessage(Main.color(" &7┃ &3FFA&7 ┃ &7» &b/ffa addcoins [player] [amount]"));
                    sender.sendMessage(Main.color(" &7┃ &3FFA&7 ┃ &7» &b/ffa removekills [player] [amount]"));
                    sender.sendMessage(Main.color(" &7┃ &3FFA&7 ┃ &7» &b/ffa removedeaths [player] [amount]"));
                    sender.sendMessage(Main.color(" &7┃ &3FFA&7 ┃ &7» &b/ffa removekillstreaks [player] [amount]"));
                    sender.sendMessage(Main.color(" &7┃ &3FFA&7 ┃ &7» &b/ffa removecoins [player] [amount]"));
                }
                return true;
            }else if(args.length == 3){
                // The target is resolved once, before the subcommand is matched. t is null when no
                // matching player is online, and in that case the branches below fall back to the
                // OfflinePlayer.
                Player t = Bukkit.getPlayer(args[1]);
                OfflinePlayer of = Bukkit.getOfflinePlayer(args[1]);
                // Both helpers are built for every three-argument call, even one that is then
                // refused for lack of permission.
                FFAScoreboard ff = new FFAScoreboard();
                DataUser user = new DataUser();
                // The amount is parsed only after the permission check passes. An admin's amount
                // that Integer.valueOf refuses, like "abc" or "3000000000", changes no data.
                String amount = args[2];
                // The test runs before the subcommand name is matched. An admin typing an unknown
                // word with a bad amount therefore still sees this message. Non-admins pass it and
                // get the permission message inside the matched branch.
                if (sender.hasPermission("utlimateffa.admin") && !isInteger(amount)) {
                    p.sendMessage(Main.color("&cThe amount must be a whole number."));
                    return true;
                }
                // Every branch below follows the same order: permission check, then the online
                // target, then an offline target with history. For example, "/ffa addkills Steve
                // 5" with Steve online calls addKills(uuid, 5), tells both players, and sets
                // Steve's scoreboard. If Steve is offline but has played before, it calls
                // addOfflineKills and only the sender is told.
                if (args[0].equalsIgnoreCase("addkills")) {

                    if(!sender.hasPermission("utlimateffa.admin")) {
                        sender.sendMessage(Main.color("&cI'm sorry, but you do not have permission to perform this command."));
                        return true;
                    }
                    if(t != null) {
                        user.addKills(t.getUniqueId(), Integer.valueOf(amount));
                        p.sendMessage(Main.color("&bData for &3" + t.getName() + " &bhas been updated."));
                        t.sendMessage(Main.color("&bYour data bas been updated."));
                        // The scoreboard call comes after the data change and only for an online
                        // target. Offline targets get no scoreboard call.
                        ff.setScoreboardFFA(t);
                    }else{
                        // An offline name with no history changes nothing and gets only the
                        // no-history message.
                        if(of.hasPlayedBefore()) {
                            user.addOfflineKills(of.getUniqueId(), Integer.valueOf(amount));
                            p.sendMessage(Main.color("&bData for &3" + of.getName() + " &bhas been updated."));
                        }else{
                            p.sendMessage(Main.color("&cThere's no history saved for this player."));
                        }
                    }

                }else if (args[0].equalsIgnoreCase("adddeaths")) {
                    if(!sender.hasPermission("utlimateffa.admin")) {
                        sender.sendMessage(Main.color("&cI'm sorry, but you do not have permission to perform this command."));
                        return true;
                    }
                    if(t != null) {
                        user.addDeaths(t.getUniqueId(), Integer.valueOf(amount));
                        p.sendMessage(Main.color("&bData for &3" + t.getName() + " &bhas been updated."));
                        t.sendMessage(Main.color("&bYour data bas been updated."));
                        ff.setScoreboardFFA(t);
                    }else
                        if(of.hasPlayedBefore()){
                            user.addOfflineDeaths(of.getUniqueId(), Integer.valueOf(amount));
                            p.sendMessage(Main.color("&bData for &3" + of.getName() + " &bhas been updated."));
                        }else{
                            p.sendMessage(Main.color("&cThere's no history saved for this player."));
                        }

                }else if (args[0].equalsIgnoreCase("addkillstreaks")) {
                    if(!sender.hasPermission("utlimateffa.admin")) {
                        sender.sendMessage(Main.color("&cI'm sorry, but you do not have permission to perform this command."));
                        return true;
                    }
                    if(t != null) {
                        // The online kill-streak path calls addKillsStreak. The offline path just
                        // below calls addOfflineKillsStreak with the same parsed amount.
                        user.addKillsStreak(t.getUniqueId(), Integer.valueOf(amount));
                        p.sendMessage(Main.color("&bData for &3" + t.getName() + " &bhas been updated."));
                        t.sendMessage(Main.color("&bYour data bas been updated."));
                        ff.setScoreboardFFA(t);
                    }else
                    if(of.hasPlayedBefore()){
                        user.addOfflineKillsStreak(of.getUniqueId(),Integer.valueOf(amount));
                        p.sendMessage(Main.color("&bData for &3" + of.getName() + " &bhas been updated."));
                    }else{
                        p.sendMessage(Main.color("&cThere's no history saved for this player."));
                    }
                }else if (args[0].equalsIgnoreCase("addcoins")) {
                    if(!sender.hasPermission("utlimateffa.admin")) {
                        sender.sendMessage(Main.color("&cI'm sorry, but you do not have permission to perform this command."));
                        return true;
                    }
                    if(t != null) {
                        // Coins follow the same pattern, and the amount is passed on exactly as
                        // parsed.
                        user.addCoins(t.getUniqueId(), Integer.valueOf(amount));
                        p.sendMessage(Main.color("&bData for &3" + t.getName() + " &bhas been updated."));
                        t.sendMessage(Main.color("&bYour data bas been updated."));
                        ff.setScoreboardFFA(t);
                    }
                    else if(of.hasPlayedBefore()){
                        user.addOfflineCoins(of.getUniqueId(),Integer.valueOf(amount));
                        p.sendMessage(Main.color("&bData for &3" + of.getName() + " &bhas been updated."));
                    }else{
                        p.sendMessage(Main.color("&cThere's no history saved for this player."));
                    }
                }else if (args[0].equalsIgnoreCase("removekills")) {
                    if(!sender.hasPermission("utlimateffa.admin")) {
                        sender.sendMessage(Main.color("&cI'm sorry, but you do not have permission to perform this command."));
                        return true;
                    }
                    if(t != null) {
                        // Removal calls the dedicated remove methods with the positive amount, and
                        // each method gets the number exactly as typed.
                        user.removeKills(t.getUniqueId(), Integer.valueOf(amount));
                        p.sendMessage(Main.color("&bData for &3" + t.getName() + " &bhas been updated."));
                        t.sendMessage(Main.color("&bYour data bas been updated."));
                        ff.setScoreboardFFA(t);
                    }
                    else if(of.hasPlayedBefore()){
                        user.removeOfflineKills(of.getUniqueId(),Integer.valueOf(amount));
                        p.sendMessage(Main.color("&bData for &3" + of.getName() + " &bhas been updated."));
                    }else{
                        p.sendMessage(Main.color("&cThere's no history saved for this player."));
                    }
                }else if (args[0].equalsIgnoreCase("removekillstreaks")) {
                    if(!sender.hasPermission("utlimateffa.admin")) {
                        sender.sendMessage(Main.color("&cI'm sorry, but you do not have permission to perform this command."));
                        return true;
                    }
                    if(t != null) {
                        user.removeKillsStreak(t.getUniqueId(), Integer.valueOf(amount));
                        p.sendMessage(Main.color("&bData for &3" + t.getName() + " &bhas been updated."));
                        t.sendMessage(Main.color("&bYour data bas been updated."));
                        ff.setScoreboardFFA(t);
                    }
                    else if(of.hasPlayedBefore()){
                        // An offline kill streak is lowered by adding the negated amount, so an
                        // amount of 4 is passed as -4 to addOfflineKillsStreak.
                        user.addOfflineKillsStreak(of.getUniqueId(),-Integer.valueOf(amount));
                        p.sendMessage(Main.color("&bData for &3" + of.getName() + " &bhas been updated."));
                    }else{
                        p.sendMessage(Main.color("&cThere's no history saved for this player."));
                    }
                }else if (args[0].equalsIgnoreCase("removedeaths")) {
                    if(!sender.hasPermission("utlimateffa.admin")) {
                        sender.sendMessage(Main.color("&cI'm sorry, but you do not have permission to perform this command."));
                        return true;
                    }
                    if(t != null) {
                        // The online path lowers deaths through removeDeaths. The offline path
                        // below uses removeOfflineDeaths.
                        user.removeDeaths(t.getUniqueId(), Integer.valueOf(amount));
                        p.sendMessage(Main.color("&bData for &3" + t.getName() + " &bhas been updated."));
                        t.sendMessage(Main.color("&bYour data bas been updated."));
                        ff.setScoreboardFFA(t);
                    }
                    else if(of.hasPlayedBefore()){
                        user.removeOfflineDeaths(of.getUniqueId(),Integer.valueOf(amount));
                        p.sendMessage(Main.color("&bData for &3" + of.getName() + " &bhas been updated."));
                    }else{
                        p.sendMessage(Main.color("&cThere's no history saved for this player."));
                    }
                }else if (args[0].equalsIgnoreCase("removecoins")) {
                    if(!sender.hasPermission("utlimateffa.admin")) {
                        sender.sendMessage(Main.color("&cI'm sorry, but you do not have permission to perform this command."));
                        return true;
                    }
                    if(t != null) {
                        // Coins are removed the same way, and any lower bound on the result is
                        // left to DataUser.
                        user.removeCoins(t.getUniqueId(), Integer.valueOf(amount));
                        p.sendMessage(Main.color("&bData for &3" + t.getName() + " &bhas been updated."));
                        t.sendMessage(Main.color("&bYour data bas been updated."));
                        ff.setScoreboardFFA(t);
                    }
                    else if(of.hasPlayedBefore()){
                        user.removeOfflineCoins(of.getUniqueId(),Integer.valueOf(amount));
                        p.sendMessage(Main.color("&bData for &3" + of.getName() + " &bhas been updated."));
                    }else{
                        p.sendMessage(Main.color("&cThere's no history saved for this player."));
                    }
                }
            }
        }
        // Catch-all: non-players, unmatched subcommands and argument counts other than 0 to 3 all
        // end here with true, so Bukkit never prints the usage text.
        return true;
    }
    /**
     * Integer.valueOf throws for text such as "abc" and for values outside the int range such as
     * "3000000000". Both are caught and give false. Signed forms like "-3" or "+3" parse and
     * return true.
     */
    public Boolean isInteger(String string){
        try{
            Integer.valueOf(string);
        }catch (Exception err){
            return false;
        }
        return true;
    }

}
