/*
 * Brewing recipe that turns an awkward potion plus a gloom leaf into gloom essence; getOutput
 * rechecks both tests before building the result.
 */
package org.cyvaria.cobblemon_contraband.recipe

import net.minecraft.core.component.DataComponents
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.item.alchemy.Potion
import net.minecraft.world.item.alchemy.PotionContents
import net.minecraft.world.item.alchemy.Potions
import net.neoforged.neoforge.common.brewing.IBrewingRecipe

import org.cyvaria.cobblemon_contraband.item.ModItems

class GloomEssenceBrewingRecipe : IBrewingRecipe {
    override fun isInput(input: ItemStack): Boolean {
        if (input.item != Items.POTION) return false
        // A potion without the contents component is rejected rather than read.
        val contents = input.get(DataComponents.POTION_CONTENTS) ?: return false
        // Contents may carry no base potion, so a missing holder also rejects.
        val potion = contents.potion().orElse(null)?.value() ?: return false
        return potion == Potions.AWKWARD.value()
    }

    override fun isIngredient(ingredient: ItemStack): Boolean {
        return ingredient.item == ModItems.GLOOM_LEAF.get()
    }

    override fun getOutput(input: ItemStack, ingredient: ItemStack): ItemStack {
        if (isInput(input) && isIngredient(ingredient)) {
            return ItemStack(ModItems.GLOOM_ESSENCE.get())
        }
        // Any mismatched pair yields the empty stack, meaning no brew.
        return ItemStack.EMPTY
    }
}
