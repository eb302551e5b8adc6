// Stand-in for the game.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.Holder;

public class Potions {
    public static final Holder<Potion> WATER = new Holder<>(new Potion("water"));
    public static final Holder<Potion> AWKWARD = new Holder<>(new Potion("awkward"));
}
