// Stand-in for the game.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.resources.*;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> TOOLS_AND_UTILITIES = key("tools_and_utilities");
    public static final ResourceKey<CreativeModeTab> COMBAT = key("combat");
    public static final ResourceKey<CreativeModeTab> FOOD_AND_DRINKS = key("food_and_drinks");
    public static final ResourceKey<CreativeModeTab> INGREDIENTS = key("ingredients");
    /**
     * Only four tabs; the game has more, such as building blocks.
     */
    public static final List<ResourceKey<CreativeModeTab>> TABS = List.of(TOOLS_AND_UTILITIES, COMBAT, FOOD_AND_DRINKS, INGREDIENTS);

    private static ResourceKey<CreativeModeTab> key(String name) { return new ResourceKey<>(ResourceLocation.withDefaultNamespace(name)); }
}
