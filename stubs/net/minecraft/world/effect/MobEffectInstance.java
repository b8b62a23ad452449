// Stand-in for Minecraft's MobEffectInstance: an effect with its duration in ticks and its amplifier.
package net.minecraft.world.effect;

public class MobEffectInstance {
	private final MobEffect effect;
	/**
	 * Never counts down here, unlike Minecraft's duration.
	 */
	private final int duration;
	private final int amplifier;

	public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public String m_19576_() { return effect.getDescriptionId(); }

	public MobEffect m_19544_() { return effect; }

	public int m_19564_() { return amplifier; }

	public int m_19557_() { return duration; }

	@Override
	public String toString() { return m_19576_() + " x " + duration + ", amplifier " + amplifier; }
}
