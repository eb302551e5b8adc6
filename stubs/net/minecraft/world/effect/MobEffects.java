// Stand-in for the game.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect POISON = new MobEffect("poison");
    public static final MobEffect WEAKNESS = new MobEffect("weakness");
    public static final MobEffect DIG_SLOWDOWN = new MobEffect("mining_fatigue");
}
