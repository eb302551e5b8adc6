/*
 * Checks the mod through JUnit. StartTest loads it and inspects what loading left in registries,
 * creative tabs, render layers, data packs and brewing. WorldTest loads it, builds a server with
 * an officer facing a suspect 3 blocks ahead in the overworld, and drives crops, scanner,
 * handcuffs and shears by direct calls and server ticks. Fixed rolls from rolls make growth,
 * delays and drop counts exact.
 */
package org.cyvaria.cobblemon_contraband

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import com.cobblemon.mod.common.pokemon.Pokemon
import net.minecraft.client.renderer.ItemBlockRenderTypes
import net.minecraft.client.renderer.RenderType
import net.minecraft.core.BlockPos
import net.minecraft.core.Holder
import net.minecraft.core.component.DataComponents
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.network.chat.Component
import net.minecraft.server.MinecraftServer
import net.minecraft.server.level.ServerPlayer
import net.minecraft.sounds.SoundEvents
import net.minecraft.util.RandomSource
import net.minecraft.world.InteractionHand.MAIN_HAND
import net.minecraft.world.InteractionResult.*
import net.minecraft.world.effect.MobEffects
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.item.*
import net.minecraft.world.item.alchemy.*
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.CropBlock
import net.neoforged.fml.ModLoader
import net.neoforged.neoforge.registries.DeferredHolder
import org.cyvaria.cobblemon_contraband.block.ModBlocks
import org.cyvaria.cobblemon_contraband.item.ModItems
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** The start-up jobs, as the start loads the mod. */
class StartTest {
    /**
     * JUnit makes a new instance per test, so each test loads afresh.
     */
    private val game = ModLoader.load()

    /**
     * Space-joined item paths of a tab, in order; the !! fails when loading gave the tab no entry.
     */
    private fun tab(key: Any) = game.tabs[key]!!.joinToString(" ") { BuiltInRegistries.ITEM.getKey(it).path }

    @Test
    fun `loading registers the crop and 13 items`() {
        // Nothing but the crop is in the block registry.
        assertEquals("[cobblemon_contraband:gloom_crop]", BuiltInRegistries.BLOCK.entries.keys.toString())
        assertEquals(13, BuiltInRegistries.ITEM.entries.size)
        assertTrue("Cobblemon Contraband initialized" in game.log)
    }

    @Test
    fun `creative tabs get the items in order`() {
        assertEquals("one_cb ten_cb hundred_cb thousand_cb ten_thousand_cb hundred_thousand_cb inventory_scanner handcuffs", tab(CreativeModeTabs.TOOLS_AND_UTILITIES))
        assertEquals("gloom_leaf gloom_seeds gloom_essence vote_token", tab(CreativeModeTabs.INGREDIENTS))
        assertEquals("gloom_stick", tab(CreativeModeTabs.FOOD_AND_DRINKS))
        // Combat is present but empty, which joins to an empty string.
        assertEquals("", tab(CreativeModeTabs.COMBAT))
    }

    @Test
    fun `client setup renders the crop cutout`() {
        assertEquals(RenderType.cutout(), ItemBlockRenderTypes.LAYERS[ModBlocks.GLOOM_CROP])
    }

    @Test
    fun `the built-in data pack is added for server data`() {
        val pack = game.packs.single()
        assertEquals("cobblemon_contraband:packs/gloom_content SERVER_DATA Gloom Content BUILT_IN true TOP",
            listOf(pack.location(), pack.type(), pack.title().string, pack.source(), pack.required(), pack.position()).joinToString(" "))
    }

    @Test
    fun `only an awkward potion and a gloom leaf brew`() {
        fun bottle(item: Item, potion: Holder<Potion>) = ItemStack(item).apply { set(DataComponents.POTION_CONTENTS, PotionContents(potion)) }
        // Gives only the mixed result's item; null is expected where no recipe matches.
        fun brew(ingredient: Item, input: ItemStack) = game.server.potionBrewing().mix(ItemStack(ingredient), input).item
        val leaf = ModItems.GLOOM_LEAF.get()
        assertEquals(ModItems.GLOOM_ESSENCE.get(), brew(leaf, bottle(Items.POTION, Potions.AWKWARD)))
        // Splash, lingering, water and content-less bottles, plus seeds as the ingredient below,
        // make the five nulls.
        val others = listOf(bottle(Items.SPLASH_POTION, Potions.AWKWARD), bottle(Items.LINGERING_POTION, Potions.AWKWARD), bottle(Items.POTION, Potions.WATER), ItemStack(Items.POTION))
        assertEquals(List(5) { null }, others.map { brew(leaf, it) } + brew(ModItems.GLOOM_SEEDS.get(), bottle(Items.POTION, Potions.AWKWARD)))
    }
}

/** The in-game jobs, in a world of the started mod. */
class WorldTest {
    /**
     * Loading comes first and its result is dropped; the server's constructor then posts the
     * brewing event.
     */
    private val server = ModLoader.load().let { MinecraftServer() }
    private val level = server.getLevel(Level.OVERWORLD)
    private val crop = ModBlocks.GLOOM_CROP
    /**
     * Both face +z at y 64 from x 0, so the suspect is 3 blocks in front of the officer.
     */
    private val officer = player("Officer", 0.0)
    private val suspect = player("Suspect", 3.0)

    private fun player(name: String, z: Double) = ServerPlayer(level, name).also {
        it.at(0.0, z)
        server.playerList.placeNewPlayer(it)
    }

    /** Stands at x, z and y, looking along +z. */
    private fun Entity.at(x: Double, z: Double, y: Double = 64.0) = moveTo(x, y, z, 0f, 0f)

    /**
     * Each tick advances both levels' game time, runs due scheduled ticks and ticks player
     * inventories.
     */
    private fun tick(times: Int) = repeat(times) { server.tick() }

    private fun plant(x: Int) = BlockPos(x, 64, 0).also { ModItems.GLOOM_SEEDS.get().useOn(level, it, ItemStack(ModItems.GLOOM_SEEDS.get())) }

    /** Rolls that all come out lowest, or as roll. */
    private fun rolls(roll: Float = 0f) = object : RandomSource {
        // 0 here makes Mth.nextInt(random, min, max) give min.
        override fun nextInt(bound: Int) = 0
        override fun nextFloat() = roll
    }

    /** A random tick; gives the crop's age after it. */
    private fun grow(pos: BlockPos, roll: Float): Int {
        crop.randomTick(level.getBlockState(pos), level, pos, rolls(roll))
        return level.getBlockState(pos).getValue(CropBlock.AGE)
    }

    /**
     * Item entities as item and count; they pile up over a test.
     */
    private fun drops() = level.entities.filterIsInstance<ItemEntity>().map { it.item.item to it.item.count }

    /**
     * The item's use as if held in the officer's main hand, whatever is really there; keeps only
     * the result.
     */
    private fun use(item: DeferredHolder<Item, *>) = item.get().use(level, officer, MAIN_HAND).result()

    private fun scan() = use(ModItems.INVENTORY_SCANNER).let { officer.messages.last() }

    private fun told() = officer.messages.last() + " / " + suspect.messages.last()

    private fun tooltip(item: DeferredHolder<Item, *>) = mutableListOf<Component>().also {
        item.get().appendHoverText(ItemStack(item.get()), Item.TooltipContext.EMPTY, it, TooltipFlag.NORMAL)
    }.map { it.string }

    @Test
    fun `the crop grows in sky light and drops leaves when mature`() {
        // Destroyed at age 0 with drops on, the crop drops nothing.
        level.destroyBlock(plant(0), true)
        assertEquals(listOf<Any>(), drops())
        val pos = plant(0)
        // Growth needs sky light 8 and open sky, even at the lowest roll.
        level.skyLight = 7
        assertEquals(0, grow(pos, 0f))
        level.skyLight = 8
        level.skyOpen = false
        assertEquals(0, grow(pos, 0f))
        level.skyOpen = true
        // Roll 0.3 fails, 0.29 grows, and age stops at 3.
        assertEquals(listOf(0, 1, 2, 3, 3), listOf(0.3f, 0.29f, 0f, 0f, 0f).map { grow(pos, it) })
        level.destroyBlock(pos, true)
        // The first destroy dropped nothing, so the single stack is the mature crop's 1 to 2
        // leaves.
        assertEquals(ModItems.GLOOM_LEAF.get(), drops().single().first)
        assertTrue(drops().single().second in 1..2)
    }

    @Test
    fun `a crop chews every 24 seconds at the least roll, until replaced`() {
        // At lowest rolls a chew falls every 480 ticks, 24 seconds at 20 a second: ticks 480 and
        // 960 here.
        level.random = rolls()
        val pos = plant(2)
        tick(479)
        assertEquals(0, level.sounds.size)
        tick(481)
        assertEquals(List(2) { SoundEvents.CAMEL_EAT to 0.9f }, level.sounds.map { it.sound() to it.pitch() })
        level.destroyBlock(pos, false)
        // 1440 more ticks, three chew periods, add nothing once the crop is gone.
        tick(1440)
        assertEquals(2, level.sounds.size)
    }

    @Test
    fun `the scanner finds contraband on the player in sight`() {
        // A leaf alone is not reported.
        suspect.inventory.items[1] = ItemStack(ModItems.GLOOM_LEAF.get())
        assertEquals("No contraband found", scan())
        for (slots in listOf(suspect.inventory.offhand, suspect.inventory.armor, suspect.inventory.items)) {
            slots[0] = ItemStack(ModItems.GLOOM_STICK.get())
            assertEquals("Contraband found!", scan())
            slots[0] = ItemStack.EMPTY
        }
        suspect.inventory.armor[0] = ItemStack(ModItems.GLOOM_STICK.get())
        // With the stick in armor: z 20.5 is out of range, x 1 puts the 0.6-wide box off the line
        // of sight, and z 19.5 is found.
        val seen = listOf(0.0 to 20.5, 1.0 to 10.0, 0.0 to 19.5).map { (x, z) -> suspect.at(x, z).let { scan() } }
        assertEquals(listOf("No player in sight", "No player in sight", "Contraband found!"), seen)
        // A one-block Oddish at z 5, y 65 spans the eye height 65.62, so the scan meets it first.
        level.addFreshEntity(PokemonEntity(level, Pokemon("Oddish")).apply { at(0.0, 5.0, 65.0) })
        assertEquals("No player in sight", scan())
    }

    @Test
    fun `handcuffs bind and pull back past 5 blocks, across levels`() {
        officer.inventory.items[0] = ItemStack(ModItems.HANDCUFFS.get())
        // Other, 30 blocks off, holds the same stack object, so two players' inventory ticks reach
        // it.
        player("Other", 30.0).inventory.items[0] = officer.inventory.items[0]
        assertEquals(CONSUME, use(ModItems.HANDCUFFS))
        assertEquals("Suspect is handcuffed / You have been handcuffed", told())
        val effects = listOf(MobEffects.WEAKNESS, MobEffects.DIG_SLOWDOWN).map { suspect.getEffect(it).let { e -> e.duration() to e.amplifier() } }
        assertEquals(listOf(80 to 9, 80 to 9), effects)
        // The handcuffs act on every 41st inventory tick; only the captor pulls.
        suspect.at(4.0, 4.0)
        tick(41)
        // 4 along x and z leaves the suspect in place; 5.1 straight up brings it back to y 64.
        assertEquals(4.0, suspect.x)
        suspect.at(0.0, 0.0, 69.1)
        tick(41)
        assertEquals(64.0, suspect.y)
        // From the nether it returns to the officer's level at z 0.
        suspect.teleportTo(server.getLevel(Level.NETHER), 0.0, 64.0, 30.0, 0f, 0f)
        tick(41)
        assertEquals(listOf(level, 0.0), listOf(suspect.level(), suspect.z))
    }

    @Test
    fun `handcuffs release, fail with no one in reach, drop the offline`() {
        officer.inventory.items[0] = ItemStack(ModItems.HANDCUFFS.get())
        use(ModItems.HANDCUFFS)
        use(ModItems.HANDCUFFS)
        assertEquals("Suspect is released / You are free", told())
        suspect.at(0.0, 30.0)
        // Released, the suspect 30 blocks off stays put.
        tick(41)
        assertEquals(30.0, suspect.z)
        suspect.at(0.0, 4.5)
        // 4.5 ahead is out of reach, where 3 was within it.
        assertEquals(FAIL, use(ModItems.HANDCUFFS))
        assertEquals("No player in reach", officer.messages.last())
        suspect.at(0.0, 3.0)
        use(ModItems.HANDCUFFS)
        // Removal also takes it out of the level, so a cuff cycle passes while offline; back at z
        // 30, it is not pulled.
        server.playerList.remove(suspect)
        tick(41)
        suspect.at(0.0, 30.0)
        server.playerList.placeNewPlayer(suspect)
        tick(41)
        assertEquals(30.0, suspect.z)
    }

    @Test
    fun `shears cut an uncut Gloom and leave the rest alone`() {
        officer.inventory.items[0] = ItemStack(Items.SHEARS)
        // Lowest rolls make the cut drop exactly 4 leaves.
        level.random = rolls()
        val gloom = PokemonEntity(level, Pokemon("Gloom"))
        assertEquals(SUCCESS, officer.interactOn(gloom, MAIN_HAND))
        assertTrue("cut" in gloom.pokemon.aspects)
        assertEquals(ModItems.GLOOM_LEAF.get() to 4, drops().single())
        assertEquals(SoundEvents.SHEEP_SHEAR, level.sounds.single().sound())
        // Shearing costs the shears 1 durability and poisons the officer for 160 ticks.
        assertEquals(1 to 160, officer.getItemInHand(MAIN_HAND).damageValue to officer.getEffect(MobEffects.POISON).duration())
        val others = listOf(gloom, PokemonEntity(level, Pokemon("Oddish")), suspect)
        // A cut Gloom, an Oddish and a player all pass, adding no drops.
        assertEquals(listOf(PASS, PASS, PASS), others.map { officer.interactOn(it, MAIN_HAND) })
        assertEquals(1, drops().size)
    }

    @Test
    fun `tooltips and names come from the lang file`() {
        assertEquals(List(3) { listOf("Illegal") }, listOf(ModItems.GLOOM_LEAF, ModItems.GLOOM_SEEDS, ModItems.GLOOM_ESSENCE).map(::tooltip))
        assertEquals(List(2) { listOf("Permit required") }, listOf(ModItems.INVENTORY_SCANNER, ModItems.HANDCUFFS).map(::tooltip))
        val keys = BuiltInRegistries.ITEM.entries.values.map { it.descriptionId } + crop.descriptionId
        // getString falls back to the key when the lang map lacks it, so a key equal to its text
        // is untranslated.
        assertEquals(listOf<String>(), keys.filter { Component.translatable(it).string == it })
    }
}
