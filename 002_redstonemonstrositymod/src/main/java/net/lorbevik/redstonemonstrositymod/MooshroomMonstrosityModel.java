package net.lorbevik.redstonemonstrositymod;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.lorbevik.redstonemonstrositymod.entity.MooshroomMonstrosityEntity;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

/**
 * All three resource paths are under the redstone_monstrosity_mod namespace and must match files
 * in the mod's assets.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MooshroomMonstrosityModel extends AnimatedGeoModel<MooshroomMonstrosityEntity.CustomEntity> {

    @Override
    public ResourceLocation getModelLocation(MooshroomMonstrosityEntity.CustomEntity entity) {
        return new ResourceLocation("redstone_monstrosity_mod", "geo/mooshroom_monstrosity.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(MooshroomMonstrosityEntity.CustomEntity entity) {
        return new ResourceLocation("redstone_monstrosity_mod", "textures/mooshroom_monstrosity.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(MooshroomMonstrosityEntity.CustomEntity entity) {
        return new ResourceLocation("redstone_monstrosity_mod", "animations/mooshroom_monstrosity.animation.json");
    }

    @Override
    public void setLivingAnimations(MooshroomMonstrosityEntity.CustomEntity entity, Integer uniqueID, AnimationEvent customPredicate) {
        super.setLivingAnimations(entity, uniqueID, customPredicate);
        // bone5 is the bone rotated as the head; the name must exist in this geo file.
        IBone head = this.getBone("bone5");
        // Takes the first EntityModelData in the event; this assumes the list is non-empty.
        EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
        // Scale 0.03141593 is 1.8 times pi/180: a 10 degree head pitch becomes 0.314 rad,
        // exaggerating the turn.
        head.setRotationX(extraData.headPitch * 0.03141593F);
        head.setRotationY(extraData.netHeadYaw * 0.03141593F);
    }
}
