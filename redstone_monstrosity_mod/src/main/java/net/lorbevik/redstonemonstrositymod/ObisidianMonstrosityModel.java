/*
 * Maps the obsidian monstrosity entity to its geometry, texture and animation files in the
 * redstone_monstrosity_mod namespace. After the base class runs the animations, it turns the bone
 * called bone5 by the entity's head pitch and yaw. The paths are constant, so every entity of this
 * type renders from the same assets.
 */
package net.lorbevik.redstonemonstrositymod;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.lorbevik.redstonemonstrositymod.entity.ObsidianMonstrosityEntity;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ObisidianMonstrosityModel extends AnimatedGeoModel<ObsidianMonstrosityEntity.CustomEntity> {
    @Override
    public ResourceLocation getModelLocation(ObsidianMonstrosityEntity.CustomEntity object) {
        return new ResourceLocation("redstone_monstrosity_mod", "geo/obsidian_monstrosity.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(ObsidianMonstrosityEntity.CustomEntity object) {
        return new ResourceLocation("redstone_monstrosity_mod", "textures/obsidian_monstrosity.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(ObsidianMonstrosityEntity.CustomEntity animatable) {
        return new ResourceLocation("redstone_monstrosity_mod", "animations/obsidian_monstrosity.animation.json");
    }

    @Override
    public void setLivingAnimations(ObsidianMonstrosityEntity.CustomEntity entity, Integer uniqueID, AnimationEvent customPredicate) {
        super.setLivingAnimations(entity, uniqueID, customPredicate);
        // bone5 serves as the head here, so it must stay under that name in
        // obsidian_monstrosity.geo.json.
        IBone head = this.getBone("bone5");
        // get(0) needs at least one EntityModelData on the event and ignores any beyond the first.
        EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
        head.setRotationX(extraData.headPitch * 0.015707964F);
        // Same scale as the pitch. For example, netHeadYaw 90 yields 90 * 0.015707964 ≈ 1.414.
        head.setRotationY(extraData.netHeadYaw * 0.015707964F);
    }
}
