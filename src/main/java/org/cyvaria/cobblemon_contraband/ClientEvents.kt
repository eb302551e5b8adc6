/*
 * Client-only mod-bus hook that gives the gloom crop block a cutout render layer during client
 * setup, so transparent texture pixels are not drawn as solid.
 */
package org.cyvaria.cobblemon_contraband

import net.minecraft.client.renderer.ItemBlockRenderTypes
import net.minecraft.client.renderer.RenderType
import net.neoforged.api.distmarker.Dist
import net.neoforged.bus.api.SubscribeEvent
import net.neoforged.fml.common.EventBusSubscriber
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent
import org.cyvaria.cobblemon_contraband.block.ModBlocks

@EventBusSubscriber(modid = Cobblemon_contraband.ID, bus = EventBusSubscriber.Bus.MOD, value = [Dist.CLIENT])
object ClientEvents {
    @SubscribeEvent
    fun onClientSetup(event: FMLClientSetupEvent) {
        // Setup events run in parallel, so the layer change is queued to run on the main thread.
        event.enqueueWork {
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.GLOOM_CROP, RenderType.cutout())
        }
    }
}
