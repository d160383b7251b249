/*
 * Base for goals that move toward a target. isExecutable accepts a living, non-excluded target
 * that func_75522_a reports and that lies at or beyond getAttackReachSq, which is the opposite
 * range to the melee goal's check.
 */
package net.lorbevik.redstonemonstrositymod;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.pathfinding.Path;

public abstract class AnimatableMovableGoal extends AnimatableGoal
{
    protected Path path;

    @Override
    public abstract boolean func_75250_a();

    protected boolean isExecutable(AnimatableMovableGoal goal, AnimatableMonsterEntity attacker, LivingEntity target)
    {
        if (target == null) return false;
        if (!target.func_70089_S() || target.func_175149_v())
            return false;
        if (target instanceof PlayerEntity && ((PlayerEntity) target).func_184812_l_()) return false;
        double distance = goal.entity.func_70092_e(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
        // The path is stored even when the method then returns false, and subclasses read it when
        // they start.
        goal.path = attacker.func_70661_as().func_75494_a(target, 0);
        return attacker.func_70635_at().func_75522_a(target) && distance >= AnimatableGoal.getAttackReachSq(attacker, target);
    }
}
