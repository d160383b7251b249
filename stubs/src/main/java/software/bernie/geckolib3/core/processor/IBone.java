// Stand-in for GeckoLib 3's class, written from the mod's callers: only what the mod calls.
package software.bernie.geckolib3.core.processor;

public interface IBone {
	String getName();

	float getRotationX();

	float getRotationY();

	float getRotationZ();

	void setRotationX(float value);

	void setRotationY(float value);

	void setRotationZ(float value);
}
