package net.lorbevik.redstonemonstrositymod;

import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;

public abstract class AnimatableGoal extends Goal
{
    /**
     * Static, so every goal instance of every subclass draws from this one generator.
     */
    protected static final Random RANDOM = new Random();
    protected AnimatableMonsterEntity entity;
    protected double animationProgress;

    /**
     * Advances the animation by one goal tick.
     */
    protected void baseTick()
    {
        animationProgress++;
    }

    /**
     * Squared melee reach: twice the attacker's width, squared, plus the target's width.
     */
    protected static double getAttackReachSq(AnimatableMonsterEntity attacker, LivingEntity target)
    {
        // Only the attacker term is squared. With 0.8 for both values: 0.8 * 2 * 0.8 * 2 + 0.8 =
        // 3.36.
        return attacker.func_213311_cf() * 2.0F * attacker.func_213311_cf() * 2.0F + target.func_213311_cf();
    }
}
