/*
 * Mod entry object that wires everything at construction time. Its init attaches the block and
 * item deferred registries to the Kotlin mod event bus, then subscribes two listeners on that same
 * bus. Common setup only logs a line. Creative-tab building places the mod's items into three
 * vanilla tabs.
 */
package org.cyvaria.cobblemon_contraband

import net.minecraft.world.item.CreativeModeTabs
import net.neoforged.fml.common.Mod
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent
import org.apache.logging.log4j.Level
import org.apache.logging.log4j.LogManager
import org.apache.logging.log4j.Logger
import org.cyvaria.cobblemon_contraband.block.ModBlocks
import org.cyvaria.cobblemon_contraband.item.ModItems
import thedarkcolour.kotlinforforge.neoforge.KotlinModLoadingContext

@Mod(Cobblemon_contraband.ID)
object Cobblemon_contraband {
    const val ID: String = "cobblemon_contraband"

    val LOGGER: Logger = LogManager.getLogger(ID)

    init {
        // Registries are attached during construction because the registration events they rely on
        // fire later on this bus. Items are listed after blocks, but each registry handles its own
        // event.
        ModBlocks.REGISTRY.register(KotlinModLoadingContext.get().kEventBus)
        ModItems.REGISTRY.register(KotlinModLoadingContext.get().kEventBus)

        // Both listeners sit on the mod bus, not the game bus, because setup and tab-building
        // events are posted there.
        KotlinModLoadingContext.get().kEventBus.addListener<FMLCommonSetupEvent> { event -> onCommonSetup(event) }
        KotlinModLoadingContext.get().kEventBus.addListener<BuildCreativeModeTabContentsEvent> { event -> addCreativeTabEntries(event) }
    }

    private fun onCommonSetup(event: FMLCommonSetupEvent) {
        LOGGER.log(Level.INFO, "Cobblemon Contraband initialized")
    }

    private fun addCreativeTabEntries(event: BuildCreativeModeTabContentsEvent) {
        // The event fires once per tab. Tabs not matched here get nothing, and each accept adds
        // the item after the earlier ones in the listed order.
        when (event.tabKey) {
            CreativeModeTabs.TOOLS_AND_UTILITIES -> {
                event.accept(ModItems.ONE_CB.get())
                event.accept(ModItems.TEN_CB.get())
                event.accept(ModItems.HUNDRED_CB.get())
                event.accept(ModItems.THOUSAND_CB.get())
                event.accept(ModItems.TEN_THOUSAND_CB.get())
                event.accept(ModItems.HUNDRED_THOUSAND_CB.get())
                event.accept(ModItems.INVENTORY_SCANNER.get())
                event.accept(ModItems.HANDCUFFS.get())
            }
            CreativeModeTabs.INGREDIENTS -> {
                event.accept(ModItems.GLOOM_LEAF.get())
                event.accept(ModItems.GLOOM_SEEDS.get())
                event.accept(ModItems.GLOOM_ESSENCE.get())
                event.accept(ModItems.VOTE_TOKEN.get())
            }
            CreativeModeTabs.FOOD_AND_DRINKS -> {
                event.accept(ModItems.GLOOM_STICK.get())
            }
        }
    }

}
