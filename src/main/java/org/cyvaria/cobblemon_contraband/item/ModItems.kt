/*
 * Builds the mod's item register under the mod id and fills it with thirteen entries: eight plain
 * items with default properties, made by plainItem, and five instances of the mod's own item
 * classes. Each val keeps the deferred holder, and its get() gives the item only once registration
 * has run.
 */
package org.cyvaria.cobblemon_contraband.item

import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.world.item.Item
import net.neoforged.neoforge.registries.DeferredRegister
import org.cyvaria.cobblemon_contraband.Cobblemon_contraband
import org.cyvaria.cobblemon_contraband.block.ModBlocks

object ModItems {
    val REGISTRY: DeferredRegister<Item> = DeferredRegister.create(BuiltInRegistries.ITEM, Cobblemon_contraband.ID)

    val ONE_CB = plainItem("one_cb")
    val TEN_CB = plainItem("ten_cb")
    val HUNDRED_CB = plainItem("hundred_cb")
    val THOUSAND_CB = plainItem("thousand_cb")
    val TEN_THOUSAND_CB = plainItem("ten_thousand_cb")
    val HUNDRED_THOUSAND_CB = plainItem("hundred_thousand_cb")
    val VOTE_TOKEN = plainItem("vote_token")
    val GLOOM_STICK = plainItem("gloom_stick")
    val INVENTORY_SCANNER = REGISTRY.register("inventory_scanner") { -> InventoryScannerItem(Item.Properties()) }
    val HANDCUFFS = REGISTRY.register("handcuffs") { -> HandcuffsItem(Item.Properties()) }
    val GLOOM_LEAF = REGISTRY.register("gloom_leaf") { -> GloomLeafItem(Item.Properties()) }
    val GLOOM_ESSENCE = REGISTRY.register("gloom_essence") { -> GloomEssenceItem(Item.Properties()) }
    /**
     * ModBlocks.GLOOM_CROP is read inside the supplier, so only when items are registered, which
     * NeoForge does after blocks.
     */
    val GLOOM_SEEDS = REGISTRY.register("gloom_seeds") { -> GloomSeedsItem(ModBlocks.GLOOM_CROP, Item.Properties()) }

    private fun plainItem(name: String) = REGISTRY.register(name) { -> Item(Item.Properties()) }
}
