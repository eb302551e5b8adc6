// Stand-in for Cobblemon.
package com.cobblemon.mod.common.entity.pokemon;

import com.cobblemon.mod.common.pokemon.Pokemon;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class PokemonEntity extends LivingEntity {
    private final Pokemon pokemon;

    /**
     * Fixed 1x1 size; Cobblemon's varies by species.
     */
    public PokemonEntity(Level level, Pokemon pokemon) { super(level, 1.0f, 1.0f); this.pokemon = pokemon; }

    public Pokemon getPokemon() { return pokemon; }
}
