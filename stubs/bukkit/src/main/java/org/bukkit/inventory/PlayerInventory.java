// Stand-in of the Bukkit 1.8.8 API for the UltimateFFA stand-in host (stubs/bukkit); not Bukkit.
package org.bukkit.inventory;

/** The 36 slots of a player, hotbar first, the held slot and the armour. */
public class PlayerInventory extends Inventory {
    private final ItemStack[] armour = new ItemStack[4];
    private int heldItemSlot;

    public PlayerInventory() {
        super(36, "container.inventory");
    }

    public int getHeldItemSlot() {
        return heldItemSlot;
    }

    public void setHeldItemSlot(int slot) {
        heldItemSlot = slot;
    }

    /** The stack in the held slot itself, or null. */
    public ItemStack getItemInHand() {
        return getItem(heldItemSlot);
    }

    public void setItemInHand(ItemStack item) {
        setItem(heldItemSlot, item);
    }

    /** Boots, leggings, chestplate and helmet. */
    public ItemStack[] getArmorContents() {
        return armour.clone();
    }

    public void setBoots(ItemStack item) {
        armour[0] = item;
    }

    public void setLeggings(ItemStack item) {
        armour[1] = item;
    }

    public void setChestplate(ItemStack item) {
        armour[2] = item;
    }

    public void setHelmet(ItemStack item) {
        armour[3] = item;
    }
}
