// Stand-in for Fabric Loader's launcher; also the Mixin service that weaves in the mixins.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.Gson;
import java.io.*;
import java.util.*;
import net.fabricmc.api.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class KnotClient extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
	private static final ClassLoader PARENT = KnotClient.class.getClassLoader();
	private static final String SHARED = "(net\\.fabricmc\\.api|org\\.(spongepowered|objectweb|slf4j)|com\\.google)\\..*";
	private static IMixinTransformer transformer;
	private static final ClassLoader GAME = new ClassLoader(ClassLoader.getPlatformClassLoader()) {
		@Override
		protected Class<?> findClass(String name) throws ClassNotFoundException {
			if (name.matches(SHARED)) return PARENT.loadClass(name);
			byte[] bytes = transformer.transformClassBytes(name, name, classBytes(name));
			return defineClass(name, bytes, 0, bytes.length);
		}
	};
	private final Map<IPropertyKey, Object> properties = new HashMap<>();

	public static void main(String[] args) throws Exception {
		System.setProperty("mixin.service", KnotClient.class.getName());
		MixinBootstrap.init();
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		Mod mod = new Gson().fromJson(new InputStreamReader(PARENT.getResourceAsStream("fabric.mod.json")), Mod.class);
		// Each mixins entry must be a plain config name; Fabric Loader also accepts objects with
		// config and environment.
		mod.mixins.forEach(Mixins::addConfiguration);
		transformer = ((KnotClient) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
		// Unlike Fabric Loader, which lets a mod omit either entrypoint list, a fabric.mod.json
		// without main or client entrypoints fails here with NullPointerException.
		for (String main : mod.entrypoints.get("main")) ((ModInitializer) create(main)).onInitialize();
		for (String client : mod.entrypoints.get("client")) ((ClientModInitializer) create(client)).onInitializeClient();
		// Fabric Loader launches the game's main class with the launch arguments; this stub
		// ignores args and calls method_1551 then method_1514 on class_310.
		Object game = Class.forName("net.minecraft.class_310", true, GAME).getMethod("method_1551").invoke(null);
		game.getClass().getMethod("method_1514").invoke(game);
	}

	private record Mod(List<String> mixins, Map<String, List<String>> entrypoints) {
	}

	private static Object create(String entrypoint) throws Exception {
		return Class.forName(entrypoint, true, GAME).getDeclaredConstructor().newInstance();
	}

	private static byte[] classBytes(String name) throws ClassNotFoundException {
		try (InputStream in = PARENT.getResourceAsStream(name.replace('.', '/') + ".class")) {
			if (in == null) throw new ClassNotFoundException(name);
			return in.readAllBytes();
		} catch (IOException e) {
			throw new ClassNotFoundException(name);
		}
	}

	public String getName() { return "Knot"; }
	public boolean isValid() { return true; }
	public MixinEnvironment.Phase getInitialPhase() { return MixinEnvironment.Phase.DEFAULT; }
	public IClassProvider getClassProvider() { return null; }
	public IClassBytecodeProvider getBytecodeProvider() { return this; }
	public ITransformerProvider getTransformerProvider() { return null; }
	public IClassTracker getClassTracker() { return null; }
	public IMixinAuditTrail getAuditTrail() { return null; }
	public Collection<String> getPlatformAgents() { return List.of(); }
	public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
	public InputStream getResourceAsStream(String name) { return PARENT.getResourceAsStream(name); }

	public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }
	public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException { return getClassNode(name, transform, 0); }
	public ClassNode getClassNode(String name, boolean transform, int readerFlags) throws ClassNotFoundException {
		ClassNode node = new ClassNode();
		new ClassReader(classBytes(name)).accept(node, readerFlags);
		return node;
	}

	private record Key(String name) implements IPropertyKey {
	}

	public IPropertyKey resolveKey(String name) { return new Key(name); }
	public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
	public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
	public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key, defaultValue); }
	public String getPropertyString(IPropertyKey key, String defaultValue) { return getProperty(key, defaultValue); }
}
