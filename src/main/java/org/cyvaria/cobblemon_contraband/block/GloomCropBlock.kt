/*
 * A three-stage crop that grows only under open sky with sky light above 7, and only on 30% of
 * eligible random ticks. Bonemeal is turned off. Drops come from the loot table, with a leaf
 * fallback for ripe crops. Each crop also plays a rotating camel-eating sound on a
 * self-rescheduling block tick every 480 to 720 ticks. A shared concurrent set keyed by dimension
 * and packed position allows at most one pending sound tick per crop. Placement and random ticks
 * add to it, while the sound tick and block removal clear it.
 */
package org.cyvaria.cobblemon_contraband.block

import java.util.concurrent.ConcurrentHashMap
import net.minecraft.core.BlockPos
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.ServerLevel
import net.minecraft.sounds.SoundEvent
import net.minecraft.sounds.SoundEvents
import net.minecraft.sounds.SoundSource
import net.minecraft.util.Mth
import net.minecraft.util.RandomSource
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.LevelReader
import net.minecraft.world.level.LightLayer
import net.minecraft.world.level.block.CropBlock
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.storage.loot.LootParams
import net.minecraft.world.level.storage.loot.parameters.LootContextParams
import org.cyvaria.cobblemon_contraband.item.ModItems

class GloomCropBlock(properties: BlockBehaviour.Properties) : CropBlock(properties) {
    override fun getMaxAge(): Int {
        return 3
    }

    override fun getBaseSeedId(): Item {
        return ModItems.GLOOM_SEEDS.get()
    }

    override fun getDrops(state: BlockState, builder: LootParams.Builder): MutableList<ItemStack?> {
        // The block state is added to the loot context so loot-table conditions on age can match.
        // The fallback applies only when the table yields nothing.
        val lootTableDrops = super.getDrops(state, builder.withOptionalParameter(LootContextParams.BLOCK_STATE, state))
        if (!lootTableDrops.isEmpty()) {
            return lootTableDrops.toMutableList()
        } else if (state.getValue(AGE) >= getMaxAge()) {
            val random = RandomSource.createThreadSafe()
            // nextInt(2) gives 0 or 1, so a ripe crop with an empty loot result drops 1 or 2
            // leaves.
            val leafCount = 1 + random.nextInt(2)
            return mutableListOf<ItemStack?>(ItemStack(ModItems.GLOOM_LEAF.get(), leafCount))
        } else {
            return mutableListOf<ItemStack?>()
        }
    }

    /**
     * Returning false here and below, and the empty performBonemeal, stop bonemeal from being
     * applied to this crop.
     */
    override fun isValidBonemealTarget(level: LevelReader, pos: BlockPos?, state: BlockState?): Boolean {
        return false
    }

    override fun isBonemealSuccess(level: Level, random: RandomSource?, pos: BlockPos?, state: BlockState?): Boolean {
        return false
    }

    override fun performBonemeal(level: ServerLevel?, random: RandomSource?, pos: BlockPos?, state: BlockState?) {
    }

    override fun isRandomlyTicking(state: BlockState?): Boolean {
        return true
    }

    override fun randomTick(state: BlockState, level: ServerLevel, pos: BlockPos, random: RandomSource) {
        // Growth checks read neighbouring blocks, so the tick is skipped unless the radius-1 area
        // is loaded.
        if (!level.isAreaLoaded(pos, 1)) {
            return
        }

        // Random ticks re-arm the sound chain for crops that lack one, such as crops loaded from a
        // saved world, where no onPlace happens. This runs before the light check, so dark crops
        // still make sounds.
        scheduleNextSoundIfAbsent(level, pos, this, random)

        if (!canGrowInSunlight(level, pos)) {
            return
        }
        // Gating the parent's growth step means a 0.3 chance roll comes on top of the vanilla
        // growth odds in CropBlock.
        if (random.nextFloat() < GROWTH_CHANCE) {
            super.randomTick(state, level, pos, random)
        }
    }

    override fun onPlace(state: BlockState, level: Level, pos: BlockPos, oldState: BlockState, isMoving: Boolean) {
        super.onPlace(state, level, pos, oldState, isMoving)
        // Aging swaps states of the same block, so this only starts a schedule when a different
        // block was replaced, not on every growth step.
        if (level is ServerLevel && !oldState.`is`(state.block)) {
            scheduleNextSoundIfAbsent(level, pos, this)
        }
    }
    override fun tick(state: BlockState, level: ServerLevel, pos: BlockPos, random: RandomSource) {
        if (!level.isAreaLoaded(pos, 1)) {
            // Rather than playing in an unloaded area, the key is cleared and a fresh delay is
            // queued so the chain continues.
            rescheduleSound(level, pos, this, random)
            return
        }
        // The position may hold a different block by the time the tick fires. In that case the key
        // is dropped and no new tick is queued, which ends the chain.
        if (!level.getBlockState(pos).`is`(this)) {
            clearScheduledSound(level, pos)
            return
        }

        // The key is cleared first so that scheduleNextSoundIfAbsent at the end can add it again
        // and queue the following tick.
        clearScheduledSound(level, pos)
        val soundEvent = nextCamelSound()
        // With min 0.9 and range 0.3, pitch falls in [0.9, 1.2). For example, a nextFloat of 0.5
        // gives 1.05.
        val pitch = CAMEL_SOUND_PITCH.min + random.nextFloat() * CAMEL_SOUND_PITCH.range
        level.playSound(null, pos, soundEvent, SoundSource.BLOCKS, CAMEL_SOUND_VOLUME, pitch)
        scheduleNextSoundIfAbsent(level, pos, this, random)
    }

    override fun onRemove(state: BlockState, level: Level, pos: BlockPos, newState: BlockState, isMoving: Boolean) {
        // Same-block state changes keep the pending schedule. Only an actual replacement by
        // another block drops the key.
        if (level is ServerLevel && !state.`is`(newState.block)) {
            clearScheduledSound(level, pos)
        }
        super.onRemove(state, level, pos, newState, isMoving)
    }

    private fun canGrowInSunlight(level: Level, pos: BlockPos): Boolean {
        if (!level.canSeeSky(pos)) {
            return false
        }
        val lightLevel = level.getBrightness(LightLayer.SKY, pos)
        // The check is strictly greater, so sky light 8 to 15 allows growth and 7 blocks it.
        return lightLevel > REQUIRED_LIGHT_LEVEL
    }

    companion object {
        private const val GROWTH_CHANCE = 0.3f
        private const val REQUIRED_LIGHT_LEVEL = 7

        private const val CAMEL_SOUND_VOLUME = 4.0f
        private val CAMEL_SOUND_PITCH = PitchRange(0.9f, 0.3f)
        /**
         * Scheduled ticks are counted in game ticks, so at 20 ticks per second the delay is 480 to
         * 720 ticks, or 24 to 36 seconds.
         */
        private const val MIN_SOUND_DELAY = 20 * 24
        private const val MAX_SOUND_DELAY = 20 * 36

        /**
         * Ids missing from the sound registry are skipped. If none resolve, the vanilla CAMEL_EAT
         * constant is used, so the list is never empty.
         */
        private val CAMEL_SOUND_EVENTS: List<SoundEvent> = buildList {
            listOf(
                ResourceLocation.parse("minecraft:entity.camel.eat1"),
                ResourceLocation.parse("minecraft:entity.camel.eat2"),
                ResourceLocation.parse("minecraft:entity.camel.eat3"),
                ResourceLocation.parse("minecraft:entity.camel.eat4")
            ).forEach { id ->
                BuiltInRegistries.SOUND_EVENT.getOptional(id).ifPresent { add(it) }
            }
            if (isEmpty()) {
                add(SoundEvents.CAMEL_EAT)
            }
        }

        /**
         * The index is read and advanced under a lock on the list, and cycles 0, 1, 2, 3, 0 with
         * four sounds.
         */
        @Volatile
        private var nextSoundIndex = 0

        // Crop positions that already have a pending sound tick.
        private val ACTIVE_SOUND_SCHEDULES = ConcurrentHashMap.newKeySet<SoundScheduleKey>()

        private fun nextCamelSound(): SoundEvent {
            // A single sound needs no rotation, so the lock is skipped.
            if (CAMEL_SOUND_EVENTS.size == 1) {
                return CAMEL_SOUND_EVENTS[0]
            }
            synchronized(CAMEL_SOUND_EVENTS) {
                val event = CAMEL_SOUND_EVENTS[nextSoundIndex]
                nextSoundIndex = (nextSoundIndex + 1) % CAMEL_SOUND_EVENTS.size
                return event
            }
        }

        private fun nextSoundDelay(random: RandomSource): Int =
            Mth.nextInt(random, MIN_SOUND_DELAY, MAX_SOUND_DELAY)

        private fun scheduleNextSoundIfAbsent(level: ServerLevel,
                                              pos: BlockPos,
                                              block: GloomCropBlock,
                                              random: RandomSource = level.random) {
            val key = SoundScheduleKey(level.dimension().location(), pos.asLong())
            // add returns false when a tick is already pending for this crop, so repeated calls
            // never stack extra scheduled ticks.
            if (ACTIVE_SOUND_SCHEDULES.add(key)) {
                level.scheduleTick(pos, block, nextSoundDelay(random))
            }
        }

        private fun rescheduleSound(level: ServerLevel,
                                    pos: BlockPos,
                                    block: GloomCropBlock,
                                    random: RandomSource) {
            clearScheduledSound(level, pos)
            scheduleNextSoundIfAbsent(level, pos, block, random)
        }

        private fun clearScheduledSound(level: ServerLevel, pos: BlockPos) {
            ACTIVE_SOUND_SCHEDULES.remove(SoundScheduleKey(level.dimension().location(), pos.asLong()))
        }

        /**
         * The dimension is part of the key because the same packed position can exist in several
         * dimensions.
         */
        private data class SoundScheduleKey(val dimension: ResourceLocation, val pos: Long)

        private data class PitchRange(val min: Float, val range: Float)
    }
}
