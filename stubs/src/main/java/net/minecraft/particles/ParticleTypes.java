// Stand-in for the host's class, written from the mod's callers: only what the mod calls.
package net.minecraft.particles;

// Two vanilla particle types; which ones they are is not needed here, so they are named by their fields.
import net.minecraft.util.ResourceLocation;

public class ParticleTypes {
	public static final BasicParticleType field_197594_E = vanilla("field_197594_E");
	public static final BasicParticleType field_197607_R = vanilla("field_197607_R");

	private static BasicParticleType vanilla(String name) {
		BasicParticleType type = new BasicParticleType(false);
		// Registry paths here are the field names, not the real particle ids.
		type.setRegistryName(new ResourceLocation("minecraft", name));
		return type;
	}
}
