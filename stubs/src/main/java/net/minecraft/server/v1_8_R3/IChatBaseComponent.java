// Stand-in (stubs/) for the Minecraft server v1_8_R3: a chat component, here its text.
package net.minecraft.server.v1_8_R3;

public class IChatBaseComponent {

	private final String text;

	public IChatBaseComponent(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}
}
