/*
 * Shears a Gloom Pokémon through reflection, so no Cobblemon classes are referenced at compile
 * time. The class and method lookups run once, when the object is first used, and each becomes
 * null if it fails. tryShearGloom checks that the target is an uncut Gloom and applies the "cut"
 * properties. It then drops gloom leaves and plays a shear sound. Any reflective step that fails
 * or yields null returns false, and CommonEvents treats that as "not handled".
 */
package org.cyvaria.cobblemon_contraband.integration

import net.minecraft.sounds.SoundEvents
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import org.cyvaria.cobblemon_contraband.item.ModItems

object CobblemonHooks {
    /**
     * This is null when Cobblemon is absent, and then tryShearGloom always returns false.
     */
    private val pokemonEntityClass = runCatching {
        Class.forName("com.cobblemon.mod.common.entity.pokemon.PokemonEntity")
    }.getOrNull()

    /**
     * A Kotlin companion object sits in a static field named Companion, so get(null) reads it
     * without needing an instance.
     */
    private val pokemonPropertiesCompanion = runCatching {
        val cls = Class.forName("com.cobblemon.mod.common.api.pokemon.PokemonProperties")
        val companionField = cls.getDeclaredField("Companion")
        companionField.isAccessible = true
        companionField.get(null)
    }.getOrNull()

    /**
     * This picks the parse overload that takes exactly one String, skipping any others with the
     * same name.
     */
    private val parsePropertiesMethod = runCatching {
        val companion = pokemonPropertiesCompanion ?: return@runCatching null
        companion.javaClass.methods.firstOrNull { it.name == "parse" && it.parameterCount == 1 && it.parameterTypes[0] == String::class.java }
    }.getOrNull()

    fun tryShearGloom(target: Entity, level: Level): Boolean {
        val entityClass = pokemonEntityClass ?: return false
        if (!entityClass.isInstance(target)) {
            return false
        }

        val pokemon = runCatching { entityClass.getMethod("getPokemon").invoke(target) }.getOrNull() ?: return false
        val pokemonClass = pokemon.javaClass

        // The match uses the species' string form in lower case, so "Gloom" and "GLOOM" both match
        // "gloom".
        val species = runCatching {
            pokemonClass.getMethod("getSpecies").invoke(pokemon)?.toString()?.lowercase()
        }.getOrNull() ?: return false
        if (species != "gloom") {
            return false
        }

        val aspects = runCatching {
            pokemonClass.getMethod("getAspects").invoke(pokemon) as? Collection<*>
        }.getOrNull() ?: return false

        // A Gloom that already carries a "cut" aspect is refused, so the same Pokémon yields no
        // leaves a second time.
        if (aspects.any { it?.toString()?.equals("cut", ignoreCase = true) == true }) {
            return false
        }

        // A missing piece gives null, and an exception gives false through getOrDefault. Either
        // way the check below stops before any drop.
        val applied = runCatching {
            val companion = pokemonPropertiesCompanion ?: return@runCatching null
            val parse = parsePropertiesMethod ?: return@runCatching null
            val props = parse.invoke(companion, "cut") ?: return@runCatching null
            // A missing "apply" method is not treated as a failure
            props.javaClass.methods.firstOrNull { it.name == "apply" }?.invoke(props, pokemon)
            true
        }.getOrDefault(false)

        if (applied != true) {
            return false
        }

        // nextInt(2) returns 0 or 1, so the stack holds 4 or 5 leaves.
        val dropCount = 4 + level.random.nextInt(2) // 4-5
        val leaf = ItemStack(ModItems.GLOOM_LEAF.get(), dropCount)
        // The leaves spawn at the target's position.
        val itemEntity = ItemEntity(level, target.x, target.y, target.z, leaf)
        level.addFreshEntity(itemEntity)

        // The volume of 1.5 is louder than the default of 1.0, and the pitch is left unchanged.
        target.playSound(SoundEvents.SHEEP_SHEAR, 1.5f, 1.0f)
        return true
    }
}
