/*
 * Runs a timed melee attack for an AnimatableMonsterEntity. func_75250_a and func_75253_b gate the
 * goal through checkIfValid. func_75249_e raises the attacking and moving flags and zeroes
 * animationProgress. func_75246_d then lands one hit per animation cycle inside the attack window,
 * and func_75251_c and stopExecuting clear the flags, the hit latch and the progress.
 */
package net.lorbevik.redstonemonstrositymod;

import java.util.EnumSet;
import java.util.function.BiFunction;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.EntityPredicates;

public class AnimatableMeleeGoal extends AnimatableGoal
{
    private final double animationLength;
    private final BiFunction<Double, Double, Boolean> attackPredicate;
    /**
     * Latch that allows one hit per animation cycle; it is cleared when progress passes
     * animationLength or when the goal stops.
     */
    private boolean hasHit;

    public AnimatableMeleeGoal(AnimatableMonsterEntity entity, double animationLength, double attackBegin, double attackEnd)
    {
        this.entity = entity;
        this.animationLength = animationLength;
        // Both bounds are fractions of the length and both are strict: with length 20, begin 0.4
        // and end 0.6, progress 10 gives 0.5 and passes, while progress 8 gives exactly 0.4 and
        // fails.
        this.attackPredicate = (progress, length) -> attackBegin < progress / length && progress / length < attackEnd;
        this.func_220684_a(EnumSet.of(Goal.Flag.LOOK));
    }

    private static boolean checkIfValid(AnimatableMeleeGoal goal, AnimatableMonsterEntity attacker, LivingEntity target)
    {
        // Returns true only for a target that passes both flag checks and lies within
        // getAttackReachSq; every false path after this null check also calls setAttacking(false).
        if (target == null) return false;
        if (target.func_70089_S() && !target.func_175149_v())
        {
            if (target instanceof PlayerEntity && ((PlayerEntity) target).func_184812_l_())
            {
                attacker.setAttacking(false);
                return false;
            }
            double distance = goal.entity.func_70092_e(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
            if (distance <= AnimatableGoal.getAttackReachSq(attacker, target))
            {
                return true;
            }
        }
        if (!target.func_70089_S())
        {
            attacker.setAttacking(false);
            return false;
        }
        attacker.setAttacking(false);
        return false;
    }

    @Override
    public boolean func_75250_a()
    {
        // Math.random() is in [0,1), so about one call in ten refuses to start without calling
        // checkIfValid.
        if(Math.random()<=0.1)
        {
            return false;
        }
        else {
            return checkIfValid(this, this.entity, this.entity.func_70638_az());
        }
    }

    public boolean func_75253_b()
    {
        // The same draw keeps the goal running about one time in ten, even when the target is no
        // longer valid.
        if(Math.random()<=0.1)
        {
            return true;
        } else {
            return checkIfValid(this, this.entity, this.entity.func_70638_az());
        }
    }

    public void func_75249_e()
    {
        entity.setAttacking(true);
        entity.setMoving(true);
        animationProgress = 0;
    }

    public void stopExecuting()
    {
        LivingEntity target = entity.func_70638_az();
        if (!EntityPredicates.field_188444_d.test(target)) entity.func_70624_b(null);
        this.entity.setAttacking(false);
        this.entity.setMoving(false);
        this.hasHit = false;
        animationProgress = 0;
    }

    public void func_75251_c()
    {
        LivingEntity target = entity.func_70638_az();
        if (!EntityPredicates.field_188444_d.test(target)) entity.func_70624_b(null);
        this.entity.setAttacking(false);
        this.entity.func_213395_q(false);
        this.entity.func_70661_as().func_75499_g();
        stopExecuting();
    }

    public void func_75246_d()
    {
        baseTick();

        LivingEntity target = entity.func_70638_az();
        if (target != null)
        {
            // The hit lands on the first tick inside the window, and once progress exceeds
            // animationLength the cycle restarts at 0 with the hit re-armed; neither step runs
            // without a target.
            if (attackPredicate.apply(animationProgress, animationLength) && !hasHit)
            {
                hasHit = true;
                entity.func_70652_k(target);
            }
            if (animationProgress > animationLength)
            {
                animationProgress = 0;
                hasHit = false;
            }
        }
    }
}
