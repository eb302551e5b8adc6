/*
 * Holds the mod's block register, keyed by the mod id, with one entry: the gloom crop, built from
 * default block properties.
 */
package org.cyvaria.cobblemon_contraband.block

import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.neoforged.neoforge.registries.DeferredRegister
import org.cyvaria.cobblemon_contraband.Cobblemon_contraband
import thedarkcolour.kotlinforforge.neoforge.forge.getValue

object ModBlocks {
    val REGISTRY: DeferredRegister<Block> = DeferredRegister.create(BuiltInRegistries.BLOCK, Cobblemon_contraband.ID)

    /**
     * Reads go through the holder's get(), so they work only once registration has run.
     */
    val GLOOM_CROP: GloomCropBlock by REGISTRY.register("gloom_crop") { -> GloomCropBlock(BlockBehaviour.Properties.of()) }
}
