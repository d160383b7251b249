package net.lorbevik.redstonemonstrositymod;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.lorbevik.redstonemonstrositymod.entity.SkeletonVanguardEntity;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

/**
 * All three resource paths are under the redstone_monstrosity_mod namespace and must match files
 * in the mod's assets.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SkeletonvanguardModel extends AnimatedGeoModel<SkeletonVanguardEntity.CustomEntity> {
    @Override
    public ResourceLocation getModelLocation(SkeletonVanguardEntity.CustomEntity entity) {
        return new ResourceLocation("redstone_monstrosity_mod", "geo/skeleton_vanguard.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(SkeletonVanguardEntity.CustomEntity entity) {
        return new ResourceLocation("redstone_monstrosity_mod", "textures/skeleton_vanguard.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(SkeletonVanguardEntity.CustomEntity entity) {
        return new ResourceLocation("redstone_monstrosity_mod", "animations/skeleton_vanguard.animation.json");
    }

    @Override
    public void setLivingAnimations(SkeletonVanguardEntity.CustomEntity entity, Integer uniqueID, AnimationEvent customPredicate) {
        super.setLivingAnimations(entity, uniqueID, customPredicate);
        // The bone name must match one in skeleton_vanguard.geo.json.
        IBone head = this.getBone("head");
        // Takes the first EntityModelData in the event; this assumes the list is non-empty.
        EntityModelData extraData = (EntityModelData)customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
        // 0.03141593 is 1.8 times pi/180, so a 10 degree pitch becomes 0.314 rad.
        head.setRotationX(extraData.headPitch * 0.03141593F);
        head.setRotationY(extraData.netHeadYaw * 0.03141593F);
    }
}
