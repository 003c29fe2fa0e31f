/*
 * A condition on a spawn context that a variant's priority entry can carry; each condition names
 * the map codec it is read with.
 */
package net.minecraft.world.entity.variant;

import com.mojang.serialization.MapCodec;

public interface SpawnCondition extends PriorityProvider.ConditionCheck<SpawnContext> {

    MapCodec<? extends SpawnCondition> codec();
}
