// Stand-in for the game.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();

    public LivingEntity(Level level, float width, float height) { super(level, width, height); }

    /**
     * Replaces outright; the game keeps a stronger existing effect.
     */
    public boolean addEffect(MobEffectInstance effect) { effects.put(effect.effect(), effect); return true; }

    public MobEffectInstance getEffect(MobEffect effect) { return effects.get(effect); }
}
