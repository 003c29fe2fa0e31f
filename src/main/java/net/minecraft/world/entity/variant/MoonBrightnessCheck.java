/*
 * A spawn condition that passes when the current moon brightness of the context's level lies
 * inside a configured double range. The range is read from a required "range" field, and test
 * forwards to matches.
 */
package net.minecraft.world.entity.variant;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.advancements.critereon.CriterionConditionValue;

public record MoonBrightnessCheck(CriterionConditionValue.DoubleRange range) implements SpawnCondition {

    public static final MapCodec<MoonBrightnessCheck> CODEC = RecordCodecBuilder.mapCodec((instance) -> {
        return instance.group(CriterionConditionValue.DoubleRange.CODEC.fieldOf("range").forGetter(MoonBrightnessCheck::getRange)).apply(instance, MoonBrightnessCheck::new);
    });

    public boolean matches(SpawnContext context) {
        // The value comes from the level as a whole, so the spawn position in the context plays no
        // part in the result.
        return this.range.matches(context.level().getLevel().getMoonBrightness());
    }

    @Override
    public MapCodec<MoonBrightnessCheck> codec() {
        return MoonBrightnessCheck.CODEC;
    }

    public CriterionConditionValue.DoubleRange getRange() {
        return this.range;
    }

    @Override
    public boolean test(SpawnContext context) {
        return this.matches(context);
    }
}
