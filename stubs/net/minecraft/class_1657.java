// Stand-in for Minecraft's player: it prints what it is sent.
package net.minecraft;

public class class_1657 {
	public class_1799 mainHandStack = new class_1799(0, 0);

	public class_1799 method_5998(class_1268 hand) { return mainHandStack; }

	public void method_7353(class_2561 message, boolean overlay) {
		System.out.println((overlay ? "[action bar] " : "[chat] ") + message.text());
	}
}
