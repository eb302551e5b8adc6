// Stand-in for the game.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class LootParams {
    public static class Builder {
        public Builder(ServerLevel level) {}

        /**
         * Drops the value, unlike the game.
         */
        public <T> Builder withOptionalParameter(LootContextParams.Param<T> param, T value) { return this; }
    }
}
