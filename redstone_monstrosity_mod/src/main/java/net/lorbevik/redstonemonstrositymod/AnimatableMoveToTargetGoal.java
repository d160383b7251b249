/*
 * Walks the entity toward its target while the target is out of reach. The start check fills path
 * through isExecutable, and func_75249_e follows that path at speedMultiplier. Each tick then aims
 * look and navigation at the target itself, and stopping clears the moving flag.
 */
package net.lorbevik.redstonemonstrositymod;

import java.util.EnumSet;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.EntityPredicates;

public class AnimatableMoveToTargetGoal extends AnimatableMovableGoal
{
    private final double speedMultiplier;
    private final int checkRate;

    public AnimatableMoveToTargetGoal(AnimatableMonsterEntity entity, double speedMultiplier, int checkRate) {
        this.entity = entity;
        this.speedMultiplier = speedMultiplier;
        this.checkRate = checkRate;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean func_75250_a()
    {
        // checkRate must be positive for nextInt. A draw of 0, one time in checkRate for a uniform
        // draw, refuses to start without calling isExecutable.
        if(RANDOM.nextInt(this.checkRate) == 0) return false;
        return isExecutable(this, this.entity, this.entity.func_70638_az());
    }


    public boolean func_75253_b()
    {
        // Here the same draw of 0 keeps the goal running regardless of the target.
        if(RANDOM.nextInt(this.checkRate) == 0) return true;
        return isExecutable(this, this.entity, this.entity.func_70638_az());
    }

    public void func_75249_e()
    {
        this.entity.setMoving(true);

        // Relies on the path that isExecutable stored during the preceding func_75250_a call.
        this.entity.func_70661_as().func_75484_a(this.path, this.speedMultiplier);
    }

    public void func_75251_c()
    {
        LivingEntity target = this.entity.func_70638_az();
        if (!EntityPredicates.field_188444_d.test(target)) this.entity.func_70624_b(null);

        this.entity.setMoving(false);
    }

    public void func_75246_d()
    {
        LivingEntity target = this.entity.func_70638_az();
        if (target == null)
            return;
        // Passes the live target rather than the stored path, so aim and navigation are refreshed
        // every tick.
        this.entity.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);
        this.entity.func_70661_as().func_75497_a(target, this.speedMultiplier);
    }
}
