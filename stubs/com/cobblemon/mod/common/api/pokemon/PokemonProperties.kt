// Stand-in for Cobblemon.
package com.cobblemon.mod.common.api.pokemon

import com.cobblemon.mod.common.pokemon.Pokemon

class PokemonProperties(val aspects: Set<String>) {
    fun apply(pokemon: Pokemon) {
        pokemon.aspects.addAll(aspects)
    }

    companion object {
        /**
         * Each token becomes an aspect here; Cobblemon's parser also reads species and other
         * properties.
         */
        fun parse(text: String) = PokemonProperties(text.split(" ").filter { it.isNotBlank() }.toSet())
    }
}
