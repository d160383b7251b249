/*
 * Supplies the GeckoLib model, texture and animation resources for
 * MooshroomAgressiveEntity.CustomEntity, all under the redstone_monstrosity_mod namespace. After
 * the base animation pass, it sets the head bone's rotation from the entity's head pitch and yaw.
 */
package net.lorbevik.redstonemonstrositymod;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.lorbevik.redstonemonstrositymod.entity.MooshroomAgressiveEntity;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MooshroomAgressivModel extends AnimatedGeoModel<MooshroomAgressiveEntity.CustomEntity> {

    @Override
    public ResourceLocation getModelLocation(MooshroomAgressiveEntity.CustomEntity entity) {
        return new ResourceLocation("redstone_monstrosity_mod", "geo/mooshroom_aggressive.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(MooshroomAgressiveEntity.CustomEntity entity) {
        return new ResourceLocation("redstone_monstrosity_mod", "textures/mooshroom_aggressive.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(MooshroomAgressiveEntity.CustomEntity entity) {
        return new ResourceLocation("redstone_monstrosity_mod", "animations/mooshroom_aggressive.animation.json");
    }

    @Override
    public void setLivingAnimations(MooshroomAgressiveEntity.CustomEntity entity, Integer uniqueID, AnimationEvent customPredicate) {
        // The super call runs first, so the head rotations below are set after the base animation
        // pass.
        super.setLivingAnimations(entity, uniqueID, customPredicate);
        IBone head = this.getBone("head");
        // Takes the first EntityModelData entry, so the event must carry at least one.
        EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
        // Pitch and yaw are scaled by 0.03141593: a pitch of 20 gives about 0.628. This needs a
        // bone named head in the model.
        head.setRotationX(extraData.headPitch * 0.03141593F);
        head.setRotationY(extraData.netHeadYaw * 0.03141593F);
    }
}
