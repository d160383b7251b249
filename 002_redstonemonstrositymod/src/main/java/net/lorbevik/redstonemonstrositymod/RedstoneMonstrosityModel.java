package net.lorbevik.redstonemonstrositymod;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.lorbevik.redstonemonstrositymod.entity.RedstoneMonstrosityEntity;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

/**
 * The texture file name differs from the geo and animation names, which all must exist under
 * redstone_monstrosity_mod.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class RedstoneMonstrosityModel extends AnimatedGeoModel<RedstoneMonstrosityEntity.CustomEntity> {

    @Override
    public ResourceLocation getModelLocation(RedstoneMonstrosityEntity.CustomEntity entity) {
        return new ResourceLocation("redstone_monstrosity_mod", "geo/redstone_monstrosity.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(RedstoneMonstrosityEntity.CustomEntity entity) {
        return new ResourceLocation("redstone_monstrosity_mod", "textures/redstone_monstrosity2.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(RedstoneMonstrosityEntity.CustomEntity entity) {
        return new ResourceLocation("redstone_monstrosity_mod", "animations/redstone_monstrosity.animation.json");
    }

    @Override
    public void setLivingAnimations(RedstoneMonstrosityEntity.CustomEntity entity, Integer uniqueID, AnimationEvent customPredicate) {
        super.setLivingAnimations(entity, uniqueID, customPredicate);
        // bone5 is the bone rotated as the head; the name must exist in this geo file.
        IBone head = this.getBone("bone5");
        // Takes the first EntityModelData in the event; this assumes the list is non-empty.
        EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
        // 0.02617994 is 1.5 times pi/180, so a 10 degree pitch becomes 0.262 rad.
        head.setRotationX(extraData.headPitch * 0.02617994F);
        head.setRotationY(extraData.netHeadYaw * 0.02617994F);
    }
}
