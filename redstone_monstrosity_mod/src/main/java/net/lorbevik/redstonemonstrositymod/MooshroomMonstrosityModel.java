/*
 * Points GeckoLib at the mooshroom monstrosity's geometry, texture and animation files in the
 * redstone_monstrosity_mod namespace. After the base animation pass, each frame aims the bone
 * named bone5 along the entity's head pitch and yaw. The location getters ignore the entity passed
 * in, so all instances share the same assets.
 */
package net.lorbevik.redstonemonstrositymod;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.lorbevik.redstonemonstrositymod.entity.MooshroomMonstrosityEntity;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MooshroomMonstrosityModel extends AnimatedGeoModel<MooshroomMonstrosityEntity.CustomEntity> {
    @Override
    public ResourceLocation getModelLocation(MooshroomMonstrosityEntity.CustomEntity object) {
        return new ResourceLocation("redstone_monstrosity_mod", "geo/mooshroom_monstrosity.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(MooshroomMonstrosityEntity.CustomEntity object) {
        return new ResourceLocation("redstone_monstrosity_mod", "textures/mooshroom_monstrosity.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(MooshroomMonstrosityEntity.CustomEntity animatable) {
        return new ResourceLocation("redstone_monstrosity_mod", "animations/mooshroom_monstrosity.animation.json");
    }

    @Override
    public void setLivingAnimations(MooshroomMonstrosityEntity.CustomEntity entity, Integer uniqueID, AnimationEvent customPredicate) {
        super.setLivingAnimations(entity, uniqueID, customPredicate);
        // The head is the bone named bone5 in mooshroom_monstrosity.geo.json. Renaming that bone
        // in the geometry file means changing this string.
        IBone head = this.getBone("bone5");
        // Reads the first EntityModelData entry, so at least one must be attached to the event.
        EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
        head.setRotationX(extraData.headPitch * 0.015707964F);
        // Yaw uses the same factor as pitch. For example, netHeadYaw -45 gives about -0.707.
        head.setRotationY(extraData.netHeadYaw * 0.015707964F);
    }
}
