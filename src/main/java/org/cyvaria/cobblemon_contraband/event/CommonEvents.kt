/*
 * Handles a player right-clicking an entity with shears, on the server only. The shearing itself
 * is passed to CobblemonHooks.tryShearGloom. Only when that reports success does this listener
 * wear the shears, poison the player and cancel the interaction.
 */
package org.cyvaria.cobblemon_contraband.event

import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.effect.MobEffectInstance
import net.minecraft.world.effect.MobEffects
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.item.Items
import net.neoforged.bus.api.SubscribeEvent
import net.neoforged.fml.common.EventBusSubscriber
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent
import org.cyvaria.cobblemon_contraband.Cobblemon_contraband
import org.cyvaria.cobblemon_contraband.integration.CobblemonHooks

@EventBusSubscriber(modid = Cobblemon_contraband.ID)
object CommonEvents {

    @SubscribeEvent
    fun onEntityInteract(event: PlayerInteractEvent.EntityInteract) {
        val player = event.entity
        val level = player.level()
        // The interact event fires on both logical sides, so stopping the client here means drops
        // and durability change only once, on the server.
        if (level.isClientSide) {
            return
        }

        val held = player.getItemInHand(event.hand)
        // This matches the vanilla shears item exactly, so other shear-like items do nothing here.
        if (held.isEmpty || held.item != Items.SHEARS) {
            return
        }

        val target = event.target ?: return
        val handled = CobblemonHooks.tryShearGloom(target, level)
        if (!handled) {
            return
        }

        // hurtAndBreak needs the slot that matches the hand used, so that a breaking tool is
        // removed from the right hand.
        val slot = if (event.hand == InteractionHand.MAIN_HAND) EquipmentSlot.MAINHAND else EquipmentSlot.OFFHAND
        held.hurtAndBreak(1, player, slot)
        // The duration is in ticks: 160 ticks at 20 per second is 8 seconds of poison.
        player.addEffect(MobEffectInstance(MobEffects.POISON, 160))
        // Cancelling with SUCCESS stops any other handling of this click, including the Pokémon's
        // own right-click.
        event.cancellationResult = InteractionResult.SUCCESS
        event.isCanceled = true
    }
}
