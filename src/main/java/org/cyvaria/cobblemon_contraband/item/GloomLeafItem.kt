/*
 * A plain item that, like the essence item, appends the shared illegal-item translation key to its
 * tooltip after whatever the base class adds. No other behaviour is overridden.
 */
package org.cyvaria.cobblemon_contraband.item

import net.minecraft.network.chat.Component
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.TooltipFlag

class GloomLeafItem(properties: Item.Properties) : Item(properties) {
    override fun appendHoverText(
        stack: ItemStack,
        context: TooltipContext,
        tooltip: MutableList<Component>,
        flag: TooltipFlag
    ) {
        super.appendHoverText(stack, context, tooltip, flag)
        tooltip.add(Component.translatable("item.cobblemon_contraband.illegal_tooltip"))
    }
}
