package com.galrizo.warputils.common.effects;

import com.galrizo.warputils.common.data.Vector3d;
import com.galrizo.warputils.common.effects.charge.IChargeEffect;
import com.galrizo.warputils.common.effects.phase.PhaseEffect;

import java.util.function.Consumer;

import net.minecraft.server.level.ServerLevel;

/**
 * Plays one effect over its duration, one onTick call per tick from the tick it is queued. A
 * continuous effect runs every tick with progress elapsed / duration, the last at 1.0. Any other
 * spreads its steps evenly over the duration, the first at once, with progress i / (steps - 1),
 * or 1.0 for a single step.
 */
public class EffectTask {
    private int tick = 0;
    private int step = 0;
    private final int duration;
    private final boolean continuous;
    private final int steps;
    private final Consumer<Double> effect;

    public EffectTask(PhaseEffect effect, Vector3d pos, ServerLevel level) {
        this(effect.effect(pos, level), effect.duration(), effect.continuous(), effect.steps());
    }

    /**
     * steps(duration) is called once here, so an effect that keeps the duration has it before it
     * runs.
     */
    public EffectTask(IChargeEffect effect, Vector3d pos, ServerLevel level, int duration) {
        this(effect.effect(pos, level), duration, effect.continuous(), effect.steps(duration));
    }

    private EffectTask(Consumer<Double> effect, int duration, boolean continuous, int steps) {
        this.effect = effect;
        this.duration = duration;
        this.continuous = continuous;
        this.steps = steps;
    }

    /**
     * Plays this tick's frames; true once the effect is done.
     */
    public boolean onTick() {
        if (continuous) {
            // For example, duration 4 gives 0.25, 0.5, 0.75 and 1.0; duration 0 plays 1.0 once.
            effect.accept(duration <= 0 ? 1.0 : (double) (tick + 1) / duration);
            return ++tick >= duration;
        }

        // Step i is due at tick i * duration / steps: 5 steps over 40 ticks play at 0, 8, 16, 24
        // and 32.
        while (step < steps && (long) step * duration / steps <= tick) {
            effect.accept(steps == 1 ? 1.0 : (double) step / (steps - 1));
            step++;
        }
        tick++;
        return step >= steps;
    }
}
