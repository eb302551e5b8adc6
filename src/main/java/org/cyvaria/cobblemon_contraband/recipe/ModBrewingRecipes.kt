package org.cyvaria.cobblemon_contraband.recipe

import net.neoforged.bus.api.SubscribeEvent
import net.neoforged.fml.common.EventBusSubscriber
import net.neoforged.neoforge.event.brewing.RegisterBrewingRecipesEvent

import org.cyvaria.cobblemon_contraband.Cobblemon_contraband

@EventBusSubscriber(modid = Cobblemon_contraband.ID)
object ModBrewingRecipes {
    @SubscribeEvent
    fun registerRecipes(event: RegisterBrewingRecipesEvent) {
        // The game bus carries this event; the recipe brews gloom essence from awkward potions.
        event.builder.addRecipe(GloomEssenceBrewingRecipe())
        Cobblemon_contraband.LOGGER.info("Gloom essence brewing recipe registered")
    }
}
