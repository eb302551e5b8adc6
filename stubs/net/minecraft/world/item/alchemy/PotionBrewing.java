// Stand-in for the game.
package net.minecraft.world.item.alchemy;

import java.util.*;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.brewing.IBrewingRecipe;

public record PotionBrewing(List<IBrewingRecipe> recipes) {
    public ItemStack mix(ItemStack ingredient, ItemStack input) {
        // No match gives EMPTY here; the game returns the input unchanged.
        return recipes.stream().map(r -> r.getOutput(input, ingredient)).filter(s -> !s.isEmpty()).findFirst().orElse(ItemStack.EMPTY);
    }

    public static class Builder {
        private final List<IBrewingRecipe> recipes = new ArrayList<>();

        public void addRecipe(IBrewingRecipe recipe) { recipes.add(recipe); }
        public PotionBrewing build() { return new PotionBrewing(List.copyOf(recipes)); }
    }
}
