// Stand-in for the host's class, written from the mod's callers: only what the mod calls.
package net.minecraft.util.text;

public class TranslationTextComponent implements ITextComponent {
	private final String key;

	public TranslationTextComponent(String key) {
		this.key = key;
	}

	@Override
	public String getString() {
		// Gives the key itself; vanilla gives its translation, and the key only when there is
		// none.
		return key;
	}
}
