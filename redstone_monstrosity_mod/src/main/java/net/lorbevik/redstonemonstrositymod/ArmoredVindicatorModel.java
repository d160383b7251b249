/*
 * Tells GeckoLib where the armored vindicator's geometry, texture and animation files live, all in
 * the redstone_monstrosity_mod namespace. After the base animation pass, each frame turns the
 * "head" bone to follow the entity's look direction. The three location getters ignore their
 * argument, so every instance shares one set of assets.
 */
package net.lorbevik.redstonemonstrositymod;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.lorbevik.redstonemonstrositymod.entity.ArmoredVindicatorEntity;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ArmoredVindicatorModel extends AnimatedGeoModel<ArmoredVindicatorEntity.CustomEntity> {
    @Override
    public ResourceLocation getModelLocation(ArmoredVindicatorEntity.CustomEntity object) {
        return new ResourceLocation("redstone_monstrosity_mod", "geo/armored_vindicator.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(ArmoredVindicatorEntity.CustomEntity object) {
        return new ResourceLocation("redstone_monstrosity_mod", "textures/armored_vindicator.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(ArmoredVindicatorEntity.CustomEntity animatable) {
        return new ResourceLocation("redstone_monstrosity_mod", "animations/armored_vindicator.animation.json");
    }

    @Override
    public void setLivingAnimations(ArmoredVindicatorEntity.CustomEntity entity, Integer uniqueID, AnimationEvent customPredicate) {
        super.setLivingAnimations(entity, uniqueID, customPredicate);
        // The string must match a bone name in armored_vindicator.geo.json.
        IBone head = this.getBone("head");
        // get(0) takes the first EntityModelData entry, so the event must carry at least one.
        EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
        // These rotations are written after super returns. For example, headPitch 30 gives 30 *
        // 0.015707964 ≈ 0.471.
        head.setRotationX(extraData.headPitch * 0.015707964F);
        head.setRotationY(extraData.netHeadYaw * 0.015707964F);
    }
}
