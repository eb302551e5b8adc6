/*
 * An item that always appends the shared illegal-item translation line to its hover tooltip, and
 * otherwise behaves as a plain item.
 */
package org.cyvaria.cobblemon_contraband.item

import net.minecraft.network.chat.Component
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.TooltipFlag

class GloomEssenceItem(properties: Properties) : Item(properties) {
    override fun appendHoverText(stack: ItemStack, context: TooltipContext, tooltip: MutableList<Component>, flag: TooltipFlag) {
        // Super runs first, so any base-class lines stay above the illegal-item line.
        super.appendHoverText(stack, context, tooltip, flag)
        tooltip.add(Component.translatable("item.cobblemon_contraband.illegal_tooltip"))
    }
}
