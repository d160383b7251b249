/*
 * Supplies GeckoLib with the redstone monstrosity's geometry, texture and animation locations
 * under redstone_monstrosity_mod. Once the base animation pass finishes, it sets the bone named
 * bone5 to follow the entity's head pitch and yaw each frame. None of the getters look at the
 * entity, so all instances share one model, texture and animation set.
 */
package net.lorbevik.redstonemonstrositymod;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.lorbevik.redstonemonstrositymod.entity.RedstoneMonstrosityEntity;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class RedstoneMonstrosityModel extends AnimatedGeoModel<RedstoneMonstrosityEntity.CustomEntity> {
    @Override
    public ResourceLocation getModelLocation(RedstoneMonstrosityEntity.CustomEntity object) {
        return new ResourceLocation("redstone_monstrosity_mod", "geo/redstone_monstrosity.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(RedstoneMonstrosityEntity.CustomEntity object) {
        // The texture file is redstone_monstrosity2.png, not a name matching the geometry and
        // animation files.
        return new ResourceLocation("redstone_monstrosity_mod", "textures/redstone_monstrosity2.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(RedstoneMonstrosityEntity.CustomEntity animatable) {
        return new ResourceLocation("redstone_monstrosity_mod", "animations/redstone_monstrosity.animation.json");
    }

    @Override
    public void setLivingAnimations(RedstoneMonstrosityEntity.CustomEntity entity, Integer uniqueID, AnimationEvent customPredicate) {
        super.setLivingAnimations(entity, uniqueID, customPredicate);
        // bone5 stands in for the head and must match a bone in redstone_monstrosity.geo.json.
        IBone head = this.getBone("bone5");
        // Relies on the event holding at least one EntityModelData and uses only the first.
        EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
        // Overwrites whatever X rotation the base pass left. For example, headPitch -20 gives
        // about -0.314.
        head.setRotationX(extraData.headPitch * 0.015707964F);
        head.setRotationY(extraData.netHeadYaw * 0.015707964F);
    }
}
