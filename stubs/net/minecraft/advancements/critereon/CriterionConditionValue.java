// Stand-in for the host's value ranges: DoubleRange, with optional min and max, inclusive.
package net.minecraft.advancements.critereon;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

public interface CriterionConditionValue {

    record DoubleRange(Optional<Double> min, Optional<Double> max) {

        /**
         * Takes only a {min, max} object; the host's codec also accepts a bare number.
         */
        public static final Codec<DoubleRange> CODEC = RecordCodecBuilder.create((instance) -> {
            return instance.group(Codec.DOUBLE.optionalFieldOf("min").forGetter(DoubleRange::min), Codec.DOUBLE.optionalFieldOf("max").forGetter(DoubleRange::max)).apply(instance, DoubleRange::new);
        });

        public boolean matches(double value) {
            return this.min.map((min) -> value >= min).orElse(true) && this.max.map((max) -> value <= max).orElse(true);
        }
    }
}
