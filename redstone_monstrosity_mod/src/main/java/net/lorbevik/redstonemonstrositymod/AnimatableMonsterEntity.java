/*
 * Keeps an attacking flag and a moving flag in the entity's data manager field_70180_af, so values
 * written through the setters are read back through that manager. Both keys are defined with false
 * in func_70088_a, and they must be defined there before any setter or getter uses them.
 */
package net.lorbevik.redstonemonstrositymod;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.World;

/**
 * A monster whose attacking and moving flags are synced, so the client's animation predicates
 * read the server's state.
 */
public abstract class AnimatableMonsterEntity extends MonsterEntity
{
    /**
     * Created once for the class, and both use the boolean serializer field_187198_h.
     */
    private static final DataParameter<Boolean> ATTACKING = EntityDataManager.func_187226_a(AnimatableMonsterEntity.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> MOVING = EntityDataManager.func_187226_a(AnimatableMonsterEntity.class, DataSerializers.field_187198_h);

    protected AnimatableMonsterEntity(EntityType<? extends MonsterEntity> type, World world)
    {
        super(type, world);
    }

    @Override
    protected void func_70088_a()
    {
        // The superclass defines its own entries first; both flags then start false, so a fresh
        // entity is neither attacking nor moving.
        super.func_70088_a();
        this.field_70180_af.func_187214_a(ATTACKING, false);
        this.field_70180_af.func_187214_a(MOVING, false);
    }

    public void setAttacking(boolean attacking)
    {
        this.field_70180_af.func_187227_b(ATTACKING, attacking);
    }

    public boolean getAttacking()
    {
        return this.field_70180_af.func_187225_a(ATTACKING);
    }

    public void setMoving(boolean moving)
    {
        this.field_70180_af.func_187227_b(MOVING, moving);
    }
}
