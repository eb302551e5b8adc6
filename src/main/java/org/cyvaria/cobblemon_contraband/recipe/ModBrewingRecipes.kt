package org.cyvaria.cobblemon_contraband.recipe

import net.neoforged.bus.api.SubscribeEvent
import net.neoforged.fml.common.EventBusSubscriber
import net.neoforged.neoforge.event.brewing.RegisterBrewingRecipesEvent

import org.cyvaria.cobblemon_contraband.Cobblemon_contraband

@EventBusSubscriber(modid = "cobblemon_contraband", bus = EventBusSubscriber.Bus.MOD)
object ModBrewingRecipes {
    @SubscribeEvent
    fun registerRecipes(event: RegisterBrewingRecipesEvent) {
        // Nothing is added to the event, so this handler only logs when brewing registration runs.
        Cobblemon_contraband.LOGGER.info("No brewing recipes registered")
    }
}
