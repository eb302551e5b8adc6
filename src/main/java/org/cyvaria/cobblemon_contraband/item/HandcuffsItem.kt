/*
 * Lets a player cuff another player in view, keeps that captive weakened and slowed in digging,
 * and pulls them back when they stray. use captures or releases the target and records both UUIDs.
 * inventoryTick refreshes effects and teleports the captive. resolveNeutralizedPlayer maps the
 * stored UUID back to an online player and forgets a captive who has gone offline. The fields live
 * on the Item, whose one instance serves every stack, so the state covers one captive per server,
 * not one per stack.
 */
package org.cyvaria.cobblemon_contraband.item

import java.util.UUID
import kotlin.math.abs

import net.minecraft.network.chat.Component
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.effect.MobEffectInstance
import net.minecraft.world.effect.MobEffects
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.TooltipFlag
import net.minecraft.world.level.Level
import net.minecraft.world.phys.AABB

class HandcuffsItem(properties: Properties) : Item(properties) {
    /**
     * Null means nobody is cuffed. It is cleared on release or when the captive is no longer
     * online.
     */
    private var neutralizedPlayerId: UUID? = null
    /**
     * Never cleared, only overwritten on a new capture, so it still holds the last captor after a
     * release.
     */
    private var captorId: UUID? = null
    /**
     * Counts inventoryTick calls between effect refreshes. It is reset to 0 on every capture, on
     * release and when the captive is lost.
     */
    private var tickCounter: Int = 0

    override fun appendHoverText(stack: ItemStack, context: TooltipContext, tooltip: MutableList<Component>, flag: TooltipFlag) {
        tooltip.add(Component.translatable("item.cobblemon_contraband.permit_required_tooltip"))
    }

    override fun inventoryTick(stack: ItemStack, level: Level, entity: Entity, slot: Int, selected: Boolean) {
        if (level.isClientSide) {
            return
        }

        val serverLevel = level as? ServerLevel ?: return
        // With no online captive there is nothing to do. This lookup may also clear the state of
        // an offline captive.
        val bound = resolveNeutralizedPlayer(serverLevel) ?: return

        // Effects are refreshed periodically; the counter is checked before it is incremented
        if (tickCounter++ < 40) {
            return
        }
        // Values 0 to 39 return early and 40 falls through, so effects are reapplied on every 41st
        // call, inside their 80-tick duration when the method is called once per tick.
        tickCounter = 0

        applyNeutralizationEffects(bound)

        // Pull the neutralized player back to their captor when they stray too far
        if (entity is ServerPlayer && entity.uuid == captorId && isTooFar(bound, entity)) {
            // Teleporting into the captor's own level also moves the captive across dimensions.
            // This check only runs on refresh calls.
            bound.teleportTo(entity.serverLevel(), entity.x, entity.y, entity.z, entity.yRot, entity.xRot)
        }
    }

    override fun use(level: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.getItemInHand(hand)
        if (level.isClientSide) {
            return InteractionResultHolder.pass(stack)
        }

        val serverPlayer = player as? ServerPlayer ?: return InteractionResultHolder.pass(stack)
        // Only players whose bounding box is hit by the 4-block view ray count as candidates.
        val target = findClosestPlayer(level, serverPlayer, 4.0)
        if (target == null) {
            serverPlayer.displayClientMessage(Component.translatable("message.cobblemon_contraband.handcuffs.none"), true)
            return InteractionResultHolder.fail(stack)
        }

        // Using the cuffs on the current captive toggles them off. captorId is left unchanged.
        val current = resolveNeutralizedPlayer(serverPlayer.serverLevel())
        if (current != null && current.uuid == target.uuid) {
            neutralizedPlayerId = null
            tickCounter = 0
            serverPlayer.displayClientMessage(
                Component.translatable("message.cobblemon_contraband.handcuffs.released", target.scoreboardName),
                true
            )
            target.displayClientMessage(Component.translatable("message.cobblemon_contraband.handcuffs.you_are_free"), true)
            return InteractionResultHolder.sidedSuccess(stack, false)
        }

        // Any other target replaces the previous captive, who is dropped without any message.
        neutralizedPlayerId = target.uuid
        captorId = serverPlayer.uuid
        tickCounter = 0
        // Applied at once, so the captive is slowed before the first periodic refresh.
        applyNeutralizationEffects(target)
        serverPlayer.displayClientMessage(
            Component.translatable("message.cobblemon_contraband.handcuffs.neutralized", target.scoreboardName),
            true
        )
        target.displayClientMessage(Component.translatable("message.cobblemon_contraband.handcuffs.you_are_neutralized"), true)
        // With false, sidedSuccess gives a consume result on the server.
        return InteractionResultHolder.sidedSuccess(stack, false)
    }

    private fun applyNeutralizationEffects(player: ServerPlayer) {
        // A duration of 80 ticks is 4 seconds, and amplifier 9 is effect level 10. Both effects
        // use the same values.
        player.addEffect(MobEffectInstance(MobEffects.WEAKNESS, 80, 9))
        player.addEffect(MobEffectInstance(MobEffects.DIG_SLOWDOWN, 80, 9))
    }

    /**
     * Each axis is checked on its own, which forms a 10-block cube centred on the captor. An
     * offset of 5.5 on x alone counts as too far, while an offset of 5, 5, 5 (about 8.7 blocks
     * away) does not.
     */
    private fun isTooFar(neutralized: ServerPlayer, owner: ServerPlayer): Boolean {
        return abs(neutralized.x - owner.x) > 5.0 ||
            abs(neutralized.y - owner.y) > 5.0 ||
            abs(neutralized.z - owner.z) > 5.0
    }

    private fun resolveNeutralizedPlayer(level: ServerLevel): ServerPlayer? {
        val uuid = neutralizedPlayerId ?: return null
        // The lookup goes through the server's player list, so the captive is found in any
        // dimension.
        val player = level.server.playerList.getPlayer(uuid)
        if (player == null) {
            // An offline captive is released by forgetting the UUID, so later ticks stop early.
            neutralizedPlayerId = null
            tickCounter = 0
        }
        return player
    }

    private fun findClosestPlayer(level: Level, player: ServerPlayer, maxDistance: Double): ServerPlayer? {
        val start = player.getEyePosition(1.0f)
        val direction = player.getViewVector(1.0f)
        val end = start.add(direction.scale(maxDistance))
        // The box spanning the ray's start and end only gathers candidates; the clip test below
        // decides actual hits.
        val box = AABB(start, end)
        // Only other players are gathered, so mobs in front do not block the ray. Blocks are not
        // checked either.
        val entities = level.getEntities(player, box) { it is Player && it != player }
        var closest: Entity? = null
        // Starting at the full range means a hit must be strictly closer than 4 blocks to count.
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

        // Null when no player's box was hit.
        return closest as? ServerPlayer
    }
}
