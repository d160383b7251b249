/*
 * Gives GeckoLib the fixed geometry, texture and animation paths for the nameless one entity under
 * redstone_monstrosity_mod. Each frame it lets the base class apply the animation file, then
 * overrides the "head" bone's X and Y rotation from the entity's look angles. No getter depends on
 * the entity, so every instance loads the same files.
 */
package net.lorbevik.redstonemonstrositymod;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.lorbevik.redstonemonstrositymod.entity.NamelessoneEntity;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class NamelessoneModel extends AnimatedGeoModel<NamelessoneEntity.CustomEntity> {
    @Override
    public ResourceLocation getModelLocation(NamelessoneEntity.CustomEntity object) {
        return new ResourceLocation("redstone_monstrosity_mod", "geo/nameless_one.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(NamelessoneEntity.CustomEntity object) {
        return new ResourceLocation("redstone_monstrosity_mod", "textures/nameless_one.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(NamelessoneEntity.CustomEntity animatable) {
        return new ResourceLocation("redstone_monstrosity_mod", "animations/nameless_one.animation.json");
    }

    @Override
    public void setLivingAnimations(NamelessoneEntity.CustomEntity entity, Integer uniqueID, AnimationEvent customPredicate) {
        super.setLivingAnimations(entity, uniqueID, customPredicate);
        // The name has to exist as a bone in nameless_one.geo.json.
        IBone head = this.getBone("head");
        // Only the first EntityModelData entry is used, and the event must provide one.
        EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
        // Set after the base pass for this frame. For example, headPitch 10 becomes 10 *
        // 0.015707964 ≈ 0.157.
        head.setRotationX(extraData.headPitch * 0.015707964F);
        head.setRotationY(extraData.netHeadYaw * 0.015707964F);
    }
}
