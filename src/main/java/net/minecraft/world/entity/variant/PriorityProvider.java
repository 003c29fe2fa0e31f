/*
 * Lets candidates carry a list of prioritized, optionally conditional entries and picks among them
 * for a given context. filterByPriority expands each candidate into one ranked entry per provider
 * entry, sorts these by falling priority and keeps only those at the highest priority whose
 * condition passes. selectRandom then draws one of the survivors. Entries without a condition
 * always pass. A candidate with several surviving entries appears that many times, which raises
 * its chance of being drawn.
 */
package net.minecraft.world.entity.variant;

import com.mojang.datafixers.DataFixUtils;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.SystemUtils;
import net.minecraft.util.RandomSource;

public interface PriorityProvider<Context, Condition extends PriorityProvider.ConditionCheck<Context>> {

    List<PriorityProvider.PriorityEntry<Context, Condition>> entries();

    // Keeps only the entries of the highest priority whose condition holds for the context
    static <C, T> Stream<T> filterByPriority(Stream<T> stream, Function<T, PriorityProvider<C, ?>> function, C context) {
        List<PriorityProvider.RankedEntry<C, T>> list = new ArrayList<>();

        stream.forEach((value) -> {
            PriorityProvider<C, ?> provider = function.apply(value);
            Iterator<? extends PriorityProvider.PriorityEntry<C, ?>> iterator = provider.entries().iterator();

            while (iterator.hasNext()) {
                PriorityProvider.PriorityEntry<C, ?> entry = iterator.next();

                // An absent condition is replaced by alwaysTrue, so an entry built with ofPriority
                // passes for any context.
                list.add(new PriorityProvider.RankedEntry<>(value, entry.priority(), DataFixUtils.orElseGet(entry.condition(), ConditionCheck::alwaysTrue)));
            }

        });
        // The comparator orders entries by descending priority, and List.sort is stable, so
        // entries with equal priority keep their stream order.
        list.sort(PriorityProvider.RankedEntry.COMPARATOR);
        // passingPriority holds the priority of the first passing entry; starting it at MIN_VALUE
        // lets every priority through until one entry passes.
        int passingPriority = Integer.MIN_VALUE;
        Iterator<RankedEntry<C, T>> iterator = list.iterator();

        while (iterator.hasNext()) {
            PriorityProvider.RankedEntry<C, T> ranked = iterator.next();

            // Entries below passingPriority are dropped without their condition being tested.
            // Example: priorities 5 (fails), 1 (passes), 1 (passes), 0 (passes) sort as 5, 1, 1, 0.
            // The 5 is removed, passingPriority becomes 1, the second 1 is kept, and the 0 is
            // removed as below it, leaving two values.
            if (ranked.priority < passingPriority) {
                iterator.remove();
            } else if (ranked.condition.test(context)) {
                passingPriority = ranked.priority;
            } else {
                iterator.remove();
            }
        }

        return list.stream().map(PriorityProvider.RankedEntry::getValue);
    }

    static <C, T> Optional<T> selectRandom(Stream<T> stream, Function<T, PriorityProvider<C, ?>> function, RandomSource random, C context) {
        // The survivors are collected into a list so that one can be picked by random index; if no
        // entry passes, the list is empty.
        List<T> list = PriorityProvider.filterByPriority(stream, function, context).toList();

        return SystemUtils.getRandomSafe(list, random);
    }

    static <Context, Condition extends PriorityProvider.ConditionCheck<Context>> List<PriorityProvider.PriorityEntry<Context, Condition>> ofCondition(Condition condition, int priority) {
        return List.of(new PriorityProvider.PriorityEntry<>(condition, priority));
    }

    static <Context, Condition extends PriorityProvider.ConditionCheck<Context>> List<PriorityProvider.PriorityEntry<Context, Condition>> ofPriority(int priority) {
        return List.of(new PriorityProvider.PriorityEntry<>(priority));
    }

    @FunctionalInterface
    public interface ConditionCheck<C> extends Predicate<C> {

        static <C> PriorityProvider.ConditionCheck<C> alwaysTrue() {
            return (value) -> {
                return true;
            };
        }
    }

    public static record PriorityEntry<Context, Condition extends PriorityProvider.ConditionCheck<Context>>(Optional<Condition> condition, int priority) {

        public PriorityEntry(Condition condition, int priority) {
            this(Optional.of(condition), priority);
        }

        public PriorityEntry(int priority) {
            this(Optional.empty(), priority);
        }

        public static <Context, Condition extends PriorityProvider.ConditionCheck<Context>> Codec<PriorityProvider.PriorityEntry<Context, Condition>> codec(Codec<Condition> codec) {
            return RecordCodecBuilder.create((instance) -> {
                // The condition field may be omitted, which decodes to an empty Optional; the
                // priority field is required.
                return instance.group(codec.optionalFieldOf("condition").forGetter(PriorityProvider.PriorityEntry::condition), Codec.INT.fieldOf("priority").forGetter(PriorityProvider.PriorityEntry::priority)).apply(instance, PriorityProvider.PriorityEntry::new);
            });
        }
    }

    public static record RankedEntry<C, T>(T value, int priority, PriorityProvider.ConditionCheck<C> condition) {

        /**
         * Reversed so that the highest priority sorts first, which the removal loop in
         * filterByPriority depends on.
         */
        public static final Comparator<PriorityProvider.RankedEntry<?, ?>> COMPARATOR = Comparator.<PriorityProvider.RankedEntry<?, ?>>comparingInt(PriorityProvider.RankedEntry::getPriority).reversed();

        public T getValue() {
            return this.value;
        }

        public int getPriority() {
            return this.priority;
        }

        public PriorityProvider.ConditionCheck<C> getCondition() {
            return this.condition;
        }
    }
}
