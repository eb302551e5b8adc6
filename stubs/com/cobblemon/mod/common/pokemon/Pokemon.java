// Stand-in for Cobblemon's Pokemon: its species by name, and its aspects.
package com.cobblemon.mod.common.pokemon;

import java.util.*;

public class Pokemon {
    private final String species;
    private final Set<String> aspects = new HashSet<>();

    public Pokemon(String species) { this.species = species; }

    public String getSpecies() { return species; }
    public Set<String> getAspects() { return aspects; }
}
