/*
 * Supplies GeckoLib with fixed geometry, texture and animation locations for the corrupted
 * cauldron entity in the redstone_monstrosity_mod namespace. Unlike the other models here, it does
 * not override setLivingAnimations, so no bone is turned toward the entity's look direction.
 */
package net.lorbevik.redstonemonstrositymod;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.lorbevik.redstonemonstrositymod.entity.CorruptedCauldronEntity;

import software.bernie.geckolib3.model.AnimatedGeoModel;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CauldronModel extends AnimatedGeoModel<CorruptedCauldronEntity.CustomEntity> {
    @Override
    public ResourceLocation getModelLocation(CorruptedCauldronEntity.CustomEntity object) {
        return new ResourceLocation("redstone_monstrosity_mod", "geo/cauldron_boss.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(CorruptedCauldronEntity.CustomEntity object) {
        // This texture is named cauldronboss.png, without the underscore used in the geometry and
        // animation file names.
        return new ResourceLocation("redstone_monstrosity_mod", "textures/cauldronboss.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(CorruptedCauldronEntity.CustomEntity animatable) {
        return new ResourceLocation("redstone_monstrosity_mod", "animations/cauldron_boss.animation.json");
    }
}
