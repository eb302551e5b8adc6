// Stand-in for the game.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
    public final List<ItemStack> armor = new ArrayList<>(Collections.nCopies(4, ItemStack.EMPTY));
    public final List<ItemStack> offhand = new ArrayList<>(Collections.nCopies(1, ItemStack.EMPTY));
    public int selected;
    private final Player player;

    public Inventory(Player player) { this.player = player; }

    public void tick() {
        // Ticks only main slots; the game also ticks armor and offhand.
        for (int slot = 0; slot < items.size(); slot++) {
            if (!items.get(slot).isEmpty()) items.get(slot).getItem().inventoryTick(items.get(slot), player.level(), player, slot, slot == selected);
        }
    }
}
