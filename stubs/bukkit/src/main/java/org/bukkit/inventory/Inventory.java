// Stand-in of the Bukkit 1.8.8 API for the UltimateFFA stand-in host (stubs/bukkit); not Bukkit.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
    private final String title;
    private ItemStack[] items;

    public Inventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getSize() {
        return items.length;
    }

    /** The stack in that slot itself, or null. */
    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    public ItemStack[] getContents() {
        return items.clone();
    }

    public void setContents(ItemStack[] contents) {
        items = Arrays.copyOf(contents, items.length);
    }

    /** Puts each stack in the first empty slot; one that finds none is left out. */
    public void addItem(ItemStack... add) {
        for (ItemStack item : add) {
            for (int slot = 0; slot < items.length; slot++) {
                if (items[slot] == null) {
                    items[slot] = item;
                    break;
                }
            }
        }
    }

    /** Empties each slot that holds this stack. */
    public void remove(ItemStack item) {
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] == item) {
                items[slot] = null;
            }
        }
    }

    public void clear() {
        items = new ItemStack[items.length];
    }
}
