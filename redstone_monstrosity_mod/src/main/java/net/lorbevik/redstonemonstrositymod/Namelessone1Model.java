/*
 * Supplies the GeckoLib model, texture and animation resources for NamelessOne1Entity.CustomEntity
 * under the redstone_monstrosity_mod namespace. After the base animation pass, it sets the head
 * bone's rotation from the entity's head pitch and yaw.
 */
package net.lorbevik.redstonemonstrositymod;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.lorbevik.redstonemonstrositymod.entity.NamelessOne1Entity;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class Namelessone1Model extends AnimatedGeoModel<NamelessOne1Entity.CustomEntity> {

    @Override
    public ResourceLocation getModelLocation(NamelessOne1Entity.CustomEntity entity) {
        return new ResourceLocation("redstone_monstrosity_mod", "geo/nameless_one.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(NamelessOne1Entity.CustomEntity entity) {
        return new ResourceLocation("redstone_monstrosity_mod", "textures/nameless_one.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(NamelessOne1Entity.CustomEntity entity) {
        return new ResourceLocation("redstone_monstrosity_mod", "animations/nameless_one.animation.json");
    }

    @Override
    public void setLivingAnimations(NamelessOne1Entity.CustomEntity entity, Integer uniqueID, AnimationEvent customPredicate) {
        // The super call runs first, so the head rotations below are set after the base animation
        // pass.
        super.setLivingAnimations(entity, uniqueID, customPredicate);
        IBone head = this.getBone("head");
        // Takes the first EntityModelData entry, so the event must carry at least one.
        EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
        // The scale of 0.02617994 turns a pitch of 20 into about 0.524, less than the mooshroom
        // model's 0.628 for the same input. This needs a bone named head in the model.
        head.setRotationX(extraData.headPitch * 0.02617994F);
        head.setRotationY(extraData.netHeadYaw * 0.02617994F);
    }
}
