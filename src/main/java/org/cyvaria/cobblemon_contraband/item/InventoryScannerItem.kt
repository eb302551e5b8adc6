/*
 * Reports whether the entity nearest along the holder's view within 20 blocks is a player carrying
 * contraband. use runs the ray search on the server. hasContraband then checks the target's main
 * inventory, armor and offhand slots. Finally, one of three action-bar messages is sent to the
 * holder.
 */
package org.cyvaria.cobblemon_contraband.item

import net.minecraft.network.chat.Component
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.TooltipFlag
import net.minecraft.world.level.Level
import net.minecraft.world.phys.AABB

class InventoryScannerItem(properties: Properties) : Item(properties) {
    override fun appendHoverText(stack: ItemStack, context: TooltipContext, tooltip: MutableList<Component>, flag: TooltipFlag) {
        tooltip.add(Component.translatable("item.cobblemon_contraband.permit_required_tooltip"))
    }

    override fun use(level: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.getItemInHand(hand)
        // Messages are sent only from the server; the client skips the scan entirely.
        if (!level.isClientSide) {
            // Null covers both an empty line of sight and a nearest entity that is not a player.
            val target = findClosestPlayer(level, player, 20.0)
            if (target == null) {
                player.displayClientMessage(Component.translatable("message.cobblemon_contraband.scanner.nothing"), true)
            } else if (hasContraband(target)) {
                player.displayClientMessage(Component.translatable("message.cobblemon_contraband.scanner.contraband"), true)
            } else {
                player.displayClientMessage(Component.translatable("message.cobblemon_contraband.scanner.clear"), true)
            }
        }
        // Pass is returned in every case, whatever the scan found.
        return InteractionResultHolder.pass(stack)
    }

    private fun findClosestPlayer(level: Level, player: Player, maxDistance: Double): Player? {
        val start = player.getEyePosition(1.0f)
        val direction = player.getViewVector(1.0f)
        val end = start.add(direction.scale(maxDistance))
        // The box between the ray's start and end only gathers candidates; the clip test picks
        // real hits.
        val box = AABB(start, end)
        // Any entity in the line of sight counts, so a closer non-player blocks the scan
        val entities = level.getEntities(player, box) { true }
        var closest: Entity? = null
        // A hit must be strictly nearer than 20 blocks to count.
        var closestDistance = maxDistance

        for (entity in entities) {
            val hit = entity.boundingBox.clip(start, end)
            if (hit.isPresent) {
                val distance = start.distanceTo(hit.get())
                if (distance < closestDistance) {
                    closestDistance = distance
                    closest = entity
                }
            }
        }

        // A nearest mob or item entity yields null here, which is reported as nothing found.
        return closest as? Player
    }

    private fun hasContraband(player: Player): Boolean {
        // Rebuilt on each scan from the registered item suppliers. Only essence, seeds and stick
        // count.
        val contraband: Set<Item> = setOf(
            ModItems.GLOOM_ESSENCE.get(),
            ModItems.GLOOM_SEEDS.get(),
            ModItems.GLOOM_STICK.get()
        )
        val inventory = player.inventory
        // Empty stacks are skipped. One matching stack in any of the three lists is enough, and a
        // later list is checked only if the earlier ones match nothing.
        return inventory.items.any { !it.isEmpty && contraband.contains(it.item) } ||
            inventory.armor.any { !it.isEmpty && contraband.contains(it.item) } ||
            inventory.offhand.any { !it.isEmpty && contraband.contains(it.item) }
    }
}
