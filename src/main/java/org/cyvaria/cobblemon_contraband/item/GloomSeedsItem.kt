/*
 * An item that adds the shared illegal-item tooltip line to the given block. Because it extends
 * ItemNameBlockItem, using it on a surface places that block, and the item keeps its own name.
 */
package org.cyvaria.cobblemon_contraband.item

import net.minecraft.network.chat.Component
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemNameBlockItem
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.TooltipFlag
import net.minecraft.world.level.block.Block

class GloomSeedsItem(block: Block, properties: Item.Properties) : ItemNameBlockItem(block, properties) {
    override fun appendHoverText(stack: ItemStack, context: TooltipContext, tooltip: MutableList<Component>, flag: TooltipFlag) {
        super.appendHoverText(stack, context, tooltip, flag)
        tooltip.add(Component.translatable("item.cobblemon_contraband.illegal_tooltip"))
    }
}
